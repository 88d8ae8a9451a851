/*
 * Abstract codec for type ids. Subclasses supply resolver binding, reading, writing, the type name
 * and the type kind. createResult turns the kind into a TypeIdResult holding an inclusion code.
 */
package codec;

import app.task.TypeIdResult;

import app.util.TypeKind;

import errors.InternalErrors;

import property.PropertyResolver;

import stream.ValueShape;
import stream.ValueStream;

public abstract class TypeCodec {

    
    public abstract TypeCodec withResolver(final PropertyResolver resolver);

    
    public abstract TypeIdResult readValue(ValueStream in, TypeIdResult info);

    
    public abstract TypeIdResult writeValue(ValueStream out, TypeIdResult info);

    
    public abstract String getTypeName();

    
    public abstract TypeKind getTypeKind();

    
    /**
     * Maps the kind ordinal to an inclusion code: 0 to 3, 1 to 2, 2 to 1, 3 to 5 and 4 to 4.
     * Ordinals 0, 3 and 4 also set propertyName from getTypeName(). For example, a kind with
     * ordinal 3 yields inclusion 5 carrying this codec's type name.
     */
    public final TypeIdResult createResult(Object value, ValueShape resolver) {
        TypeIdResult result = new TypeIdResult(value, resolver);
        // each kind maps to an inclusion code; some kinds also carry the type name
        switch (getTypeKind().ordinal()) {
            case 0:
                result.inclusion = 3;
                result.propertyName = getTypeName();
                return result;
            case 1:
                result.inclusion = 2;
                return result;
            case 2:
                result.inclusion = 1;
                return result;
            case 3:
                result.inclusion = 5;
                result.propertyName = getTypeName();
                return result;
            case 4:
                result.inclusion = 4;
                result.propertyName = getTypeName();
                return result;
        }
        // Any ordinal outside 0 to 4 ends here with a RuntimeException.
        int i = InternalErrors.code;
        throw new RuntimeException("Internal error: this code path should never get executed");
    }
}
