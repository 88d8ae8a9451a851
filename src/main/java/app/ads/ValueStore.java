/*
 * Keeps three name-keyed tables and turns parsed elements into float values. register fills all
 * three tables at once: name to value, value back to name, and name to index. resolveValue uses a
 * number element's own value, looks a string element's content up in those tables, and returns 0
 * for anything else. clearAll empties each table under its own lock.
 */
package app.ads;

import app.config.ConfigSource;
import app.parser.Element;
import app.parser.NumberElement;
import app.parser.StringElement;
import app.state.ValueGenerator;

import java.util.HashMap;

public final class ValueStore {
    public final HashMap valuesByName;
    public final HashMap namesByValue;
    public final HashMap indexByName;

    /**
     * Both variant branches build the same three empty maps.
     */
    public ValueStore(int variant) {
        switch (variant) {
            case 1:
                this.valuesByName = new HashMap();
                this.namesByValue = new HashMap();
                this.indexByName = new HashMap();
                break;
            default:
                this.valuesByName = new HashMap();
                this.namesByValue = new HashMap();
                this.indexByName = new HashMap();
        }
    }

    public ValueStore(ConfigSource config) {
        this.valuesByName = new HashMap();
        this.namesByValue = new HashMap();
        this.indexByName = new HashMap();
    }

    /**
     * A string is looked up in namesByValue first, where a ValueGenerator supplies the result;
     * otherwise it is looked up in valuesByName. For example, after register(3, "a", "x"),
     * resolving "a" finds "x" in valuesByName, which is not an Integer, so the index 3 gives 3.0.
     * Resolving "x" finds "a" in namesByValue, which is not a generator, and "x" is not a key of
     * valuesByName, so the result is 0.0.
     */
    public final float resolveValue(Element element) {
        if (element instanceof StringElement) {
            String name = ((StringElement) element).content();
            if (this.namesByValue.get(name) instanceof ValueGenerator) {
                return ((ValueGenerator) this.namesByValue.get(name)).value();
            } else if (this.valuesByName.containsKey(name)) {
                Object stored = this.valuesByName.get(name);
                // If the stored value is not an Integer and the name has no index entry, the null
                // cast and unboxing throw a NullPointerException.
                return ((Integer) (stored instanceof Integer ? stored : this.indexByName.get(name))).floatValue();
            }
        } else if (element instanceof NumberElement) {
            return ((NumberElement) element).floatValue();
        }
        // Strings that match neither table, and element types other than string and number,
        // resolve to 0.
        return 0.0F;
    }

    /**
     * Registering the same name again overwrites its value and index, but the old value's reverse
     * entry in namesByValue stays.
     */
    public final void register(int index, String name, String value) {
        this.valuesByName.put(name, value);
        this.namesByValue.put(value, name);
        this.indexByName.put(name, index);
    }

    // Each map may only hold null values when cleared; any other value fails the cast.
    public final void clearAll() {
        // Each map is locked and cleared on its own, so the three are not cleared as one step; a
        // throw while checking one map leaves that map and the maps after it untouched.
        synchronized(this.valuesByName) {
            for (Object value : this.valuesByName.values()) {
                if (value != null) {
                    throw new ClassCastException();
                }
            }
            this.valuesByName.clear();
        }

        synchronized(this.indexByName) {
            for (Object value : this.indexByName.values()) {
                if (value != null) {
                    throw new ClassCastException();
                }
            }
            this.indexByName.clear();
        }

        synchronized(this.namesByValue) {
            for (Object value : this.namesByValue.values()) {
                if (value != null) {
                    throw new ClassCastException();
                }
            }
            this.namesByValue.clear();
        }
    }
}
