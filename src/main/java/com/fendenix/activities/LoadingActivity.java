/*
 * Decides where the app goes after launch, from stored login flags, the intent's reload flag and
 * the account status and user URL held by the parent class. `onCreate` requests app info, and
 * `checkLoginState` then either refreshes the account status, loads the playlist or falls back to
 * StartActivity through `onLoadStopped`. `loadPlaylist` turns the account's list URL into a server
 * base and credentials for authentication. `onCategoriesLoaded` stores the login result and opens
 * PlayerActivity. `onNewIntent` reacts to package installer results for an app update.
 */
package com.fendenix.activities;

import com.fendenix.R;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import kotlin.sequences.SequencesKt;

import app.db.MultiTypeHandler;

import kotlin.sequences.Sequence;
import text.StringOps;
import kotlin.text.StringsKt;

import kotlin.LazyKt;

import app.player.ui.LoadingActivityDependency;
import app.player.ui.LoadingCallback;
import app.player.ui.StreamListActivity;

import kotlin.random.RandomKt;

import di.AppHolder;

import di.AppContainer;

import app.update.AppPreferences;
import app.update.UpdateCallbacks;
import app.update.UpdateManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.fendenix.models.Account;
import com.fendenix.models.Status;
import com.fendenix.models.UserAuth;

import timber.log.Timber;

import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

public final class LoadingActivity extends StreamListActivity implements UpdateCallbacks {

    public static final int COMPANION_FLAG = 0;
    /**
     * Resolved only on the first `getValue()`, so the address is computed once per activity
     * instance and reused by `onLoadStopped` and `checkLoginState`.
     */
    public final Lazy macAddress = LazyKt.lazy(new LoadingActivityDependency(this, 0));

    public LoadingActivity() {
        // `until` excludes its end, so the PIN is drawn from 1001..9999 and is always four digits.
        IntRange range = RangesKt.until(1001, 10000);
        Random random = Random.Default;
        int value;
        try {
            value = RandomKt.nextInt(random, range);
        } catch (IllegalArgumentException e) {
            // Reports an empty range as NoSuchElementException; 1001 until 10000 is not empty, so
            // this path is not reached with these bounds.
            throw new NoSuchElementException(e.getMessage());
        }
        // Set once per instance, so every status request and every screen opened from here carries
        // the same PIN.
        pinKey = String.valueOf(value);
        updateManager = LazyKt.lazy(new LoadingActivityDependency(this, 1));
    }

    public final String pinKey;
    public final Lazy updateManager;

    @Override
    public final void onCategoriesLoaded(UserAuth userAuth) {
        // `accountStatus` may still be null here, and then a null URL is stored under "user_url".
        Status status = accountStatus;
        String url = status != null ? status.getUrl() : null;
        SharedPreferences preferences = AppPreferences.preferences;
        preferences.edit().putString("user_url", url).apply();
        preferences.edit().putBoolean("is_logged_in", true).apply();
        preferences.edit().putBoolean("is_data_loaded", true).apply();
        // The auth result, PIN and account status travel as extras. Finishing afterwards keeps
        // Back from returning to this screen.
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("user_auth", userAuth);
        intent.putExtra("pin_key", this.pinKey);
        intent.putExtra("account_status", accountStatus);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public final void onLoadStopped() {
        // Passing the current PIN and MAC lets StartActivity show these same values instead of
        // generating a new PIN.
        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtra("pin_key", this.pinKey);
        intent.putExtra("mac_key", (String) macAddress.getValue());
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHolder.container.getServiceApi().getAppInfo().subscribe(new LoadingCallback(this, 1));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UpdateManager manager = (UpdateManager) updateManager.getValue();
        Bundle extras = intent.getExtras();
        // Only intents with this action are handled. Without extras the status stays null and
        // falls through to the generic failure toast.
        if ("update_action".equals(intent.getAction())) {
            Integer status;
            if (extras != null) {
                status = extras.getInt(PackageInstaller.EXTRA_STATUS);
            } else {
                status = null;
            }

            if (extras != null) {
                extras.getString(PackageInstaller.EXTRA_STATUS_MESSAGE);
            }

            Timber.d(null, new Object[0]);
            // On success nothing is done here; every other status picks one of the branches below.
            if (status == null || status != PackageInstaller.STATUS_SUCCESS) {
                LoadingActivity activity = manager.activity;
                if (status != null && status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    // The installer needs user confirmation, so the confirmation intent it
                    // supplied in EXTRA_INTENT is launched.
                    activity.startActivity((Intent) extras.get(Intent.EXTRA_INTENT));
                } else if (status != null && status == PackageInstaller.STATUS_FAILURE_BLOCKED) {
                    Toast.makeText(activity, R.string.install_blocked, Toast.LENGTH_SHORT).show();
                    // A blocked install does not stop the app; login continues as if no update was
                    // attempted.
                    this.checkLoginState();
                } else if (status != null && status == PackageInstaller.STATUS_FAILURE_ABORTED) {
                    Toast.makeText(activity, R.string.install_aborted, Toast.LENGTH_SHORT).show();
                    // Aborted and out-of-storage installs close every activity in the task.
                    activity.finishAffinity();
                } else if (status != null && status == PackageInstaller.STATUS_FAILURE_STORAGE) {
                    Toast.makeText(activity, R.string.install_storage, Toast.LENGTH_SHORT).show();
                    activity.finishAffinity();
                } else {
                    Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
                    // Any other status, including a missing one, continues with the login flow.
                    this.checkLoginState();
                }
            }
        }

    }

    public final void loadPlaylist() {
        try {
            Status status = accountStatus;
            String currentUrl = status != null ? status.getUrl() : null;
            // A different URL means a different list, so sorting is switched off and the data is
            // marked unloaded. This also makes `onCategoriesLoaded` set the flag again later.
            if (!Intrinsics.areEqual(userUrl, currentUrl)) {
                sortingEnabled = false;
                AppPreferences.preferences.edit().putBoolean("is_data_loaded", false).apply();
            } else {
                // The same list keeps its favourites, progress and category order, reloaded or not.
                sortingEnabled = true;
            }

            Status listStatus = accountStatus;
            String url;
            if (listStatus != null) {
                url = listStatus.getUrl();
            } else {
                url = null;
            }

            // Null, blank or malformed links skip all network work and show "Invalid list link".
            if (url != null && !StringsKt.isBlank(url) && URLUtil.isValidUrl(url)) {
                URL listUrl;
                try {
                    listUrl = new URL(url);
                } catch (Exception e) {
                    Timber.e(null);
                    String message = e.getMessage();
                    this.showError(message == null ? "Probably network error" : message);
                    return;
                }

                String protocol = listUrl.getProtocol();
                String authority = listUrl.getAuthority();
                String query = listUrl.getQuery();
                HashMap params = new HashMap<>();
                // Split the query string into decoded key/value pairs
                if (query != null && !StringsKt.isBlank(query)) {
                    String[] delimiters = {"&"};
                    String delimiter = delimiters[0];
                    List parts;
                    if (delimiter.length() == 0) {
                        Sequence ranges = StringOps.rangesDelimitedBy(query, delimiters, false, 0);
                        Iterable iterable = SequencesKt.asIterable(ranges);
                        ArrayList collected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        parts = collected;
                        Iterator iterator = ranges.iterator();
                        while (iterator.hasNext()) {
                            collected.add(StringsKt.substring(query, (IntRange) iterator.next()));
                        }
                    } else {
                        parts = StringOps.split(0, query, delimiter, false);
                    }

                    // Each "&" part is split at its first "=". For "flag", "=x" or "a=", the value
                    // is null, and for the first two the whole part becomes the key.
                    for (String part : (List<String>) parts) {
                        int separator = StringsKt.indexOf(part, "=", 0, false);
                        String key;
                        if (separator > 0) {
                            key = part.substring(0, separator);
                        } else {
                            key = part;
                        }

                        String value;
                        if (separator > 0 && part.length() > separator + 1) {
                            value = part.substring(separator + 1);
                        } else {
                            value = null;
                        }

                        // Keys and values are URL-decoded as UTF-8, so "b%21" becomes "b!" and "+"
                        // becomes a space. A repeated key keeps its last value.
                        params.put(URLDecoder.decode(key, "UTF-8"), value == null ? null : URLDecoder.decode(value, "UTF-8"));
                    }
                }

                AppHolder.container.createApi(protocol + "://" + authority)
                        .authenticate((String) params.get("username"), (String) params.get("password"))
                        .subscribe(new MultiTypeHandler(26, this));
            } else {
                this.showError("Invalid list link");
            }
        } catch (Throwable thrown) {
            // Also catches the checked encoding exception that `URLDecoder.decode` declares, and
            // rethrows it unchanged without wrapping.
            throw rethrow(thrown);
        }
    }

    public final void checkLoginState() {
        SharedPreferences preferences = AppPreferences.preferences;
        boolean loggedIn = preferences.getBoolean("is_logged_in", false);
        // The branches run in order. A "reload_data" extra forces a status refresh even when not
        // logged in, and a logged-in state without a stored URL is cleared before returning to
        // StartActivity.
        boolean reloadData = this.getIntent().getBooleanExtra("reload_data", false);
        String pinKey = this.pinKey;
        Lazy macAddress = this.macAddress;
        AppContainer container = AppHolder.container;
        if (reloadData) {
            container.getServiceApi().getStatus(new Account((String) macAddress.getValue(), pinKey)).subscribe(new LoadingCallback(this, 0));
        } else if (loggedIn && userUrl != null) {
            container.getServiceApi().getStatus(new Account((String) macAddress.getValue(), pinKey)).subscribe(new LoadingCallback(this, 0));
        } else if (loggedIn) {
            preferences.edit().putBoolean("is_logged_in", false).apply();
            this.onLoadStopped();
        } else if (!loggedIn && accountStatus != null) {
            this.loadPlaylist();
        } else {
            this.onLoadStopped();
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is,
        // while callers infer T as RuntimeException. The `throw` at the call site tells the
        // compiler the method does not return normally.
        throw (T) thrown;
    }
}
