/*
 * Shows the device's MAC address and PIN with instructions for registering a playlist, and
 * requests the account status for that pair. The MAC and PIN come from the launching intent when
 * LoadingActivity passed them; otherwise the MAC is read from NetworkUtils and a fresh four-digit
 * PIN is generated. `onCreate` builds the coloured texts, starts a security provider install with
 * this activity as listener, wires the connect button and calls `loadAccount`. `updateStatusText`
 * is a static helper that renders a Status in the status line.
 */
package com.fendenix.activities;

import androidx.core.content.ContextCompat;

import callbacks.ActivityStartBindingProvider;

import com.fendenix.R;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import account.LoadAccountCallback;

import guards.ThreadChecks;

import kotlin.LazyKt;

import app.player.ui.BaseActivity;
import app.player.ui.PinConnectClickListener;

import app.util.NetworkUtils;
import kotlin.random.RandomKt;

import databinding.ActivityStartBinding;

import di.AppHolder;

import com.google.android.gms.security.ProviderInstallTask;
import com.google.android.gms.security.ProviderInstaller;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.fendenix.models.Account;
import com.fendenix.models.Status;

import java.util.NoSuchElementException;

import kotlin.Lazy;

public final class StartActivity extends BaseActivity implements ProviderInstaller.ProviderInstallListener {
    /**
     * Inflated on the first `binding()` call, which happens in `onCreate` through
     * `setContentView(binding().root)`. Every later call returns the same binding.
     */
    public final Lazy lazyBinding = LazyKt.lazy(new ActivityStartBindingProvider(3, this));

    @Override
    public final void handleBackPress() {
        // Back closes every activity in the task instead of returning to an earlier screen.
        this.finishAffinity();
    }

    public final ActivityStartBinding binding() {
        return (ActivityStartBinding) lazyBinding.getValue();
    }

    public final void loadAccount(String macAddress, String pinKey, boolean stopActivity) {
        ActivityStartBinding binding = binding();
        // The "Loading..." placeholder stays until the subscribed LoadAccountCallback updates the
        // screen.
        binding.statusText.setText(this.getString(R.string.app_status_format, "Loading..."));
        AppHolder.container.getServiceApi().getStatus(new Account(macAddress, pinKey)).subscribe(new LoadAccountCallback(this, stopActivity));
    }

    public static final void updateStatusText(StartActivity activity, Status status) {
        TextView statusText = activity.binding().statusText;
        SpannableStringBuilder builder = new SpannableStringBuilder("App Status ");
        // The colour is looked up even for a null status.
        ForegroundColorSpan span = new ForegroundColorSpan(Status.Companion.getStatusColor(status, activity));
        int start = builder.length();
        String statusString;
        if (status != null) {
            statusString = status.getStatusString();
        } else {
            statusString = null;
        }

        // A missing status or status string renders as "App Status Error". A status string
        // "Active" renders as "App Status Active", with only "Active" coloured.
        if (statusString == null) {
            statusString = "Error";
        }

        builder.append(statusString);
        // The span covers just the appended status string, from `start` to the current end.
        builder.setSpan(span, start, builder.length(), 17);
        statusText.setText(builder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.binding().root);
        Context applicationContext = this.getApplicationContext();
        ThreadChecks.checkMainThread("Must be called on the UI thread");
        // Runs asynchronously with this activity as the ProviderInstallListener, so loading below
        // does not wait for it.
        new ProviderInstallTask(applicationContext, this).execute(new Void[0]);
        // These extras come from `LoadingActivity.onLoadStopped`, which keeps the MAC and PIN the
        // same across both screens.
        String macExtra = this.getIntent().getStringExtra("mac_key");
        String macAddress;
        if (macExtra != null) {
            macAddress = macExtra;
        } else {
            macAddress = NetworkUtils.getMacAddress(this);
        }

        String pinExtra = this.getIntent().getStringExtra("pin_key");
        String pinKey;
        if (pinExtra != null) {
            pinKey = pinExtra;
        } else {
            // Uses the same 1001..9999 range as LoadingActivity.
            IntRange range = RangesKt.until(1001, 10000);
            Random random = Random.Default;
            int value;
            try {
                value = RandomKt.nextInt(random, range);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }

            pinKey = String.valueOf(value);
        }

        Intrinsics.checkNotNull(pinKey);
        int accentColor = ContextCompat.getColor(this, R.color.accent);
        TextView infoText = this.binding().infoText;
        SpannableStringBuilder info = new SpannableStringBuilder("");
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
        // Each segment records the length before appending and spans from there to the new end, so
        // colours apply per segment and alternate between white text and accent-coloured
        // addresses.
        int start = info.length();
        info.append("Use The Mac Address To Upload Your Playlist to\n");
        info.setSpan(whiteSpan, start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(accentColor);
        start = info.length();
        info.append("portal.example/mylist\n");
        info.setSpan(span, start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(Color.WHITE);
        start = info.length();
        info.append("And For Active Application\n");
        info.setSpan(span, start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(accentColor);
        start = info.length();
        info.append("portal.example/pay\n");
        info.setSpan(span, start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span = new ForegroundColorSpan(Color.WHITE);
        start = info.length();
        info.append("Limited Test Are 7 Days\n");
        info.setSpan(span, start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan noticeSpan = new ForegroundColorSpan(Color.WHITE);
        start = info.length();
        info.append("FendeNix does not include any channels");
        info.setSpan(noticeSpan, start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        noticeSpan = new ForegroundColorSpan(Color.WHITE);
        start = info.length();
        info.append(" information about where you can get channel packages");
        info.setSpan(noticeSpan, start, info.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        infoText.setText(info);
        TextView macText = this.binding().macText;
        SpannableStringBuilder macBuilder = new SpannableStringBuilder("MAC Address \n");
        ForegroundColorSpan macSpan = new ForegroundColorSpan(accentColor);
        start = macBuilder.length();
        macBuilder.append(macAddress);
        macBuilder.setSpan(macSpan, start, macBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        macText.setText(macBuilder);
        TextView pinText = this.binding().pinText;
        SpannableStringBuilder pinBuilder = new SpannableStringBuilder("PIN Code ");
        ForegroundColorSpan pinSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.pin_text));
        start = pinBuilder.length();
        pinBuilder.append(pinKey);
        pinBuilder.setSpan(pinSpan, start, pinBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        pinText.setText(pinBuilder);
        // The button reuses the same MAC and PIN shown on screen.
        this.binding().connectButton.setOnClickListener(new PinConnectClickListener(this, macAddress, pinKey));
        // The first status request passes `stopActivity` as false.
        this.loadAccount(macAddress, pinKey, false);
    }
}
