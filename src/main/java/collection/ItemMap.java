package collection;

import androidx.collection.SimpleArrayMap;

/** androidx's SimpleArrayMap under the name BroadcastReceiverBase uses (its menu-item cache). */
public final class ItemMap extends SimpleArrayMap<Object, Object> {
}
