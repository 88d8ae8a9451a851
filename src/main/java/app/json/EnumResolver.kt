/*
 * Holds two untyped slots whose meaning depends on a kind code, and answers annotation, member,
 * format, inclusion, allowed-value and lazy-value queries by casting those slots. Each query
 * assumes one kind's slot types, so calling it on a holder of another kind can fail its cast.
 * forEnumClass builds a kind-3 holder.
 */
package app.json

import app.annotations.AnnotationLookup
import app.callback.ClickCallback
import app.config.MapperConfig
import app.config.MapperConfigBase
import app.lazyvalue.LazyValue
import app.lazyvalue.UninitializedMarker
import app.member.AnnotatedMember
import app.text.SerializableText
import app.textimpl.SerializedText
import app.util.ColumnKt
import app.util.FormatValue
import com.fasterxml.jackson.databind.JavaType
import java.io.Serializable
import java.lang.annotation.Annotation
import java.util.Collections

/**
 * Holder whose two slots are read according to [kind]:
 * 0 = declared type and member, 1 = annotation looked up by type,
 * 2 = lazily computed value, 3 = enum class and its serialized names,
 * 4 = two sets tested by [isAllowed].
 */
class EnumResolver private constructor(
    val kind: Int,
    var first: Any?,
    var second: Any?,
) : ValueHolder, Serializable, AnnotationLookup, LazyValue<Any?> {

    constructor() : this(2, null, null)

    /**
     * The task argument is not stored; only the type and the member are kept.
     */
    constructor(type: JavaType, member: AnnotatedMember?, task: ServiceTask) : this(0, type, member)
    constructor(type: Class<*>, annotation: Annotation) : this(1, type, annotation)
    constructor(enumClass: Class<*>, names: Array<SerializableText?>) : this(3, enumClass, names) {
        // reads the enum constants; the result is not kept
        enumClass.enumConstants
    }
    /**
     * A null primary set becomes the empty set, so isAllowed can cast first without a null check;
     * secondary stays nullable.
     */
    constructor(primary: Set<*>?, secondary: Set<*>?) : this(
        4,
        primary ?: Collections.EMPTY_SET,
        secondary,
    )

    /**
     * True when o is outside a non-null second set, or inside first; e.g. with first {a} and
     * second {b}, a and c pass while b fails.
     */
    fun isAllowed(o: Any?): Boolean =
        second != null && !(second as Set<*>).contains(o) ||
                (first as Set<*>).contains(o)

    override fun getAnnotation(c: Class<*>): Annotation? =
        if (first === c) second as Annotation? else null

    override fun getMember(): AnnotatedMember? = second as AnnotatedMember?

    override fun findEnumType(config: MapperConfig, c: Class<*>): ColumnKt? {
        // Requires a kind-0 holder: first must be a JavaType and second a member or null.
        val rawClass = (first as JavaType).rawClass
        val configBase = config as MapperConfigBase
        configBase.configOverride(rawClass)
        configBase.configOverride(c)
        val colKt: ColumnKt =
            ColumnKt.EMPTY
        val introspector = config.introspector()
        val member: AnnotatedMember = second as AnnotatedMember? ?:
           return  colKt
        return colKt.withOverrides(introspector.findInclusion(member))
    }

    override fun findSerializer(config: MapperConfig, c: Class<*>): FormatValue? {
        // Starts from the config's default for c and overlays the format found on the member, when
        // both a member and a format exist.
        val ks: FormatValue = config.defaultFormat(c)
        val introspector: JsonIntrospector = config.introspector()
        val hiddenAnnm: AnnotatedMember? = second as AnnotatedMember?
        if (hiddenAnnm != null) {
            val format = introspector.findFormat(hiddenAnnm)
            if (format != null) {
                return ks.withOverrides(format)
            }
        }
        return ks
    }

    override val value: Any?
        get()  {
            // The first read runs the callback held in first and caches its result in second;
            // later reads return the cached value.
            if (second === UninitializedMarker) {
                second = (first as ClickCallback<*>).invoke()
                // allows lambda to be GC-ed:
                first = null
            }
            return second
        }

    override fun size(): Int = 1

    override fun toString(): String =
        when (kind) {
            2 -> if (second !== UninitializedMarker) value.toString() else "Lazy value not initialized yet."
            else -> super.toString()
        }

    companion object {

        @JvmStatic
        fun forEnumClass(
            config: MapperConfig,
            c:
            Class<*>,
        ): EnumResolver {
            // An enum constant with its own body is an anonymous subclass, so its superclass is
            // the class that holds the constants.
            val enumClass: Class<*> =
                if (c.getSuperclass() !== Enum::class.java) c.superclass else c
            val ss = enumClass.enumConstants as Array<Enum<*>?>?
            if (ss == null) {
                throw IllegalArgumentException("Cannot determine enum constants for Class " + c.getName())
            }
            // The introspector fills an array of the same size; null entries fall back to the
            // constant's own name below.
            val names = config.introspector().findEnumValues(enumClass, ss, arrayOfNulls<String>(ss.size))
            val ks: Array<SerializableText?> = arrayOfNulls<SerializableText>(ss.size)
            var index = 0
            while (index < ss.size) {
                val constant = ss[index]
                var s: String? = names[index]
                if (s == null) {
                    s = constant!!.name
                }
                // Stored by ordinal rather than loop index, so each name sits at its constant's
                // ordinal.
                ks[constant!!.ordinal] = SerializedText(s)
                index = index + 1
            }
            return EnumResolver(c, ks)
        }
    }
}
