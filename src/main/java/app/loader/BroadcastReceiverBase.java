/*
 * Holds two untyped fields, target and host, whose meaning depends on which method is called, and
 * each method casts them to the types it needs. They serve as a Context and a data class for
 * building a MediaUriLoader. They serve as a ForwardingReceiver and a CompatDelegate for broadcast
 * registration, and as an EffectOperation and a CancellationSignal for listener removal. They also
 * serve as a Context and a wrapper cache for menu items. Subclasses supply the IntentFilter, the
 * action and the event handling.
 */
package app.loader;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.os.CancellationSignal;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import compat.CompatDelegate;

import dispatch.ForwardingReceiver;

import effects.EffectOperation;

import java.io.File;
import java.util.HashSet;

import loading.LoaderFactory;

public abstract class BroadcastReceiverBase implements LoaderFactory {
    public Object target;
    public Object host;

    public BroadcastReceiverBase(Object target, Object host) {
        this.target = target;
        this.host = host;
    }

    public BroadcastReceiverBase(Context target) {
        this.target = target;
    }

    public BroadcastReceiverBase(CompatDelegate host) {
        this.host = host;
    }

    @Override
    public ModelLoader buildLoader(MultiModelLoaderFactory registry) {
        return new MediaUriLoader(
                (Context) target,
                registry.build(File.class, (Class) host),
                registry.build(Uri.class, (Class) host),
                (Class) host);
    }
    public abstract int getAction();

    public void unregister() {
        ForwardingReceiver receiver = (ForwardingReceiver) target;
        if (receiver != null) {
            // Android throws IllegalArgumentException for a receiver that is not registered; it is
            // ignored, so target is still cleared below.
            try {
                CompatDelegate delegate = (CompatDelegate) host;
                delegate.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Ignored.
            }
            target = null;
        }
    }

    public void removeListener() {
        EffectOperation operation = (EffectOperation) target;
        HashSet<CancellationSignal> signals = operation.signals;
        // The operation completes only when this call actually removed the signal and left the set
        // empty, so a repeated removal does not complete it again.
        if (signals.remove((CancellationSignal) host)) {
            if (signals.isEmpty()) {
                operation.complete();
            }
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) menuItem;
            // The wrapper cache is created on first use and reused afterwards, so each
            // SupportMenuItem always maps to the same MenuItemWrapperICS.
            if ((SimpleArrayMap) host == null) {
                host = new SimpleArrayMap();
            }
            MenuItem wrapped = (MenuItem) ((SimpleArrayMap) host).getOrDefault(supportItem, null);
            if (wrapped == null) {
                Context context = (Context) target;
                wrapped = new MenuItemWrapperICS(context, supportItem);
                ((SimpleArrayMap) host).put(supportItem, wrapped);
            }
            return wrapped;
        }
        return menuItem;
    }

    public abstract void onEvent();

    public void register() {
        // Dropping the earlier receiver first means a repeat call does not stack registrations; if
        // the filter has no actions, nothing is registered and target stays null.
        unregister();
        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter.countActions() == 0) {
            return;
        }
        if (target == null) {
            target = new ForwardingReceiver(3, this);
        }
        CompatDelegate delegate = (CompatDelegate) host;
        delegate.context.registerReceiver((ForwardingReceiver) target, intentFilter);
    }

    public abstract IntentFilter createIntentFilter();
}
