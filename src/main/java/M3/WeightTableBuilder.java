package M3;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;
import java.util.Collection;
import java.util.Comparator;

/** Guava's MultimapBuilder.treeKeys(ordering).arrayListValues(): builds a table of group indices by weight. */
public final class WeightTableBuilder {
    private final MultimapBuilder.MultimapBuilderWithKeys<? super Double> keys;
    private MultimapBuilder.ListMultimapBuilder<? super Double, Object> values;

    public WeightTableBuilder(Comparator<? super Double> ordering) {
        keys = MultimapBuilder.treeKeys(ordering);
    }

    public WeightTableBuilder withListValues() {
        values = keys.arrayListValues();
        return this;
    }

    public Table build() {
        return new Table(values.<Double, Integer>build());
    }

    /** Group indices kept in the order of their weights. */
    public static final class Table {
        private final ListMultimap<Double, Integer> weights;

        Table(ListMultimap<Double, Integer> weights) {
            this.weights = weights;
        }

        public void addWeight(double weight, int group) {
            weights.put(weight, group);
        }

        public Collection<Integer> ranks() {
            return weights.values();
        }
    }
}
