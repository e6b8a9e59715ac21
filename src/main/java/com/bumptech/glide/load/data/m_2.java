package com.bumptech.glide.load.data;

import loading.ImageUrl;

/** Glide's HttpUrlFetcher for an ImageUrl, with the given timeout in milliseconds. */
public final class m_2 extends HttpUrlFetcher {
    public m_2(ImageUrl url, int timeoutMs) {
        super(url, timeoutMs);
    }
}
