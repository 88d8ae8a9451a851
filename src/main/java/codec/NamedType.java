/*
 * Serializable key that pairs a class with an optional name. Two keys are equal when they hold the
 * same class object and an equal name. The hash is computed once, in the constructor.
 */
package codec;

import java.io.Serializable;
import java.util.Objects;

public final class NamedType implements Serializable {

    public final int hash;

    public final Class type;

    public final String name;

    public NamedType(Class type, String name) {
        this.type = type;
        // The hash is taken from the raw name, before the empty-to-null step below.
        hash = type.getName().hashCode() + (name == null ? 0 : name.hashCode());
        // An empty name is stored as null, so NamedType(X, "") and NamedType(X, null) compare
        // equal.
        this.name = name == null || name.isEmpty() ? null : name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (o == null)
            return false;
        // An exact class match is required, and the types are compared by reference, not by name.
        if (o.getClass() != NamedType.class)
            return false;

        NamedType that = (NamedType) o;
        return this.type == that.type && Objects.equals(this.name, that.name);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return "[NamedType, class " + type.getName()
                + ", name: " + (name == null ? "null" : ("'" + name + "'"))
                + ']';
    }
}
