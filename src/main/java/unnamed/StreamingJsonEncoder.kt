/*
 * Writes serializable values as JSON text straight into a JsonWriter, with the WriteMode deciding
 * how writeSeparator places commas, colons and keys before each element. beginStructure writes the
 * opening char, emits any pending class discriminator as the first entry and returns the encoder
 * for the nested mode. That encoder is taken from the shared children array, or created and
 * registered there. endStructure closes with its own mode's char. Element methods call
 * writeSeparator and then the value encoder, whose primitives switch to quoted strings while
 * forceStringMode is on, as for map keys.
 */
package unnamed

class StreamingJsonEncoder(
    @JvmField val writer: JsonWriter,
    @JvmField val json: Json,
    @JvmField val mode: WriteMode,
    @JvmField val children: Array<StreamingJsonEncoder?>?
) {

    /**
     * Set by writeSeparator for map keys and for index 0 in the type-name mode, and cleared before
     * the matching value; while true, every primitive goes through encodeString.
     */
    @JvmField
    var forceStringMode = false

    /**
     * Key of a discriminator to write at the start of the next structure; beginStructure writes it
     * with pendingDiscriminatorValue, or with the structure's serial name when that is null, then
     * clears both.
     */
    @JvmField
    var pendingDiscriminator: String? = null

    @JvmField
    var pendingDiscriminatorValue: String? = null

    @JvmField
    val configuration: JsonConfiguration = json.configuration

    /**
     * With a cache array present, the encoder is placed under its mode's ordinal, replacing any
     * earlier one, so later beginStructure calls reuse it.
     */
    init {
        val modeReuseCache = children
        if (modeReuseCache != null) {
            // Always true, so this encoder always takes the slot of its mode.
            if (modeReuseCache[mode.ordinal] != null || modeReuseCache[mode.ordinal] !== this) {
                modeReuseCache[mode.ordinal] = this
            }
        }
    }

    /**
     * Writes the bare literal through the sink, which must be a StringSink or the cast throws.
     */
    fun encodeNull() {
        (writer.sink as StringSink).write("null")
    }

    /**
     * In forced string mode the value goes out as a JSON string, so a map key true is written as a
     * string, not a literal.
     */
    fun encodeBoolean(value: Boolean) {
        if (forceStringMode) {
            encodeString(value.toString())
            return
        }
        (writer.sink as StringSink).write(value.toString())
    }

    fun encodeByte(value: Byte) {
        if (forceStringMode) {
            encodeString(value.toString())
            return
        }
        writer.writeByte(value)
    }

    fun encodeShort(value: Short) {
        if (forceStringMode) {
            encodeString(value.toString())
            return
        }
        writer.writeShort(value)
    }

    fun encodeInt(value: Int) {
        if (forceStringMode) {
            encodeString(value.toString())
            return
        }
        writer.writeInt(value)
    }

    fun encodeLong(value: Long) {
        if (forceStringMode) {
            encodeString(value.toString())
            return
        }
        writer.writeLong(value)
    }

    /**
     * The digits are written before the finiteness check, so NaN or Infinity is already in the
     * sink when the exception is built from its contents.
     */
    fun encodeFloat(value: Float) {
        if (forceStringMode) {
            encodeString(value.toString())
        } else {
            (writer.sink as StringSink).write(value.toString())
        }
        // JSON does not support Infinity nor NaN
        if (!value.isFinite()) throw StateUtils.createInvalidNumberException((writer.sink as StringSink).toString(), value)
    }

    fun encodeDouble(value: Double) {
        if (forceStringMode) {
            encodeString(value.toString())
        } else {
            (writer.sink as StringSink).write(value.toString())
        }
        // JSON does not support Infinity nor NaN
        if (!value.isFinite()) throw StateUtils.createInvalidNumberException((writer.sink as StringSink).toString(), value)
    }

    /**
     * Characters are always written as one-character strings, whatever forceStringMode says.
     */
    fun encodeChar(value: Char) = encodeString(value.toString())
    fun encodeString(value: String) = writer.writeString(value)

    /**
     * Unsigned numbers get an UnsignedNumberWriter over the same sink carrying forceStringMode;
     * the returned encoder has no children array, so it is never cached. Any other inline value
     * stays on this encoder, and a pending discriminator takes the inline descriptor's serial name
     * as its value.
     */
    fun encodeInline(descriptor: SerialDescriptor): StreamingJsonEncoder {
        if (descriptor.isUnsignedNumber) {
            val inlineWriter = if (writer is UnsignedNumberWriter) writer else UnsignedNumberWriter(writer.sink as StringSink, forceStringMode)
            return StreamingJsonEncoder(inlineWriter, json, mode, null)
        }
        if (descriptor.isInline && descriptor == JsonConverter.unsignedDescriptor) {
            val inlineWriter = if (writer is PlainValueWriter) writer else PlainValueWriter(writer.sink as StringSink, forceStringMode)
            return StreamingJsonEncoder(inlineWriter, json, mode, null)
        }
        if (pendingDiscriminator != null) pendingDiscriminatorValue = descriptor.serialName
        return this
    }

    /**
     * The separator or property name is written first, then encoding continues with the element's
     * own descriptor.
     */
    fun encodeInlineElement(descriptor: CompositeDescriptor, index: Int): StreamingJsonEncoder {
        writeSeparator(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    /**
     * Example: with pendingDiscriminator type and no value, opening an object whose serial name is
     * Point writes the opening char, then type via writeString, a colon, and Point via
     * encodeString.
     */
    fun beginStructure(descriptor: SerialDescriptor): StreamingJsonEncoder {
        val newMode = json.selectJsonEncoding(descriptor)
        writer.writeChar(newMode.begin)
        writer.writingFirst = true
        val pendingDiscriminator = pendingDiscriminator
        if (pendingDiscriminator != null) {
            val pendingDiscriminatorValue = this.pendingDiscriminatorValue
            val discriminator = pendingDiscriminatorValue ?: descriptor.serialName
            writer.indent()
            writer.writeString(pendingDiscriminator)
            writer.writeChar(':')
            encodeString(discriminator)
            this.pendingDiscriminator = null
            this.pendingDiscriminatorValue = null
        }
        // A structure in the same mode keeps using this encoder; otherwise it gets the cached
        // encoder for the new mode, or a fresh one sharing writer, json and cache.
        if (mode == newMode) return this
        return children?.get(newMode.ordinal) ?: StreamingJsonEncoder(writer, json, newMode, children)
    }

    /**
     * Writes this encoder's closing char, so it has to be called on the encoder beginStructure
     * returned.
     */
    fun endStructure(descriptor: SerialDescriptor) {
        writer.writingFirst = false
        writer.writeChar(mode.end)
    }

    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = false

    fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        writeSeparator(descriptor, index)
        encodeInt(value)
    }

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        writeSeparator(descriptor, index)
        encodeLong(value)
    }

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        writeSeparator(descriptor, index)
        encodeString(value)
    }

    /**
     * With explicitNulls off, a null element is dropped entirely, key included. Otherwise a
     * nullable serializer receives the null itself, while a non-nullable one is bypassed and null
     * is written directly.
     */
    fun encodeNullableSerializableValue(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<Any?>,
        value: Any?
    ) {
        if (value == null && !configuration.explicitNulls) {
            return
        }
        writeSeparator(descriptor, index)
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
        } else if (value == null) {
            encodeNull()
        } else {
            encodeSerializableValue(serializer, value)
        }
    }

    fun encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<Any?>,
        value: Any?
    ) {
        writeSeparator(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    /**
     * Works out a discriminator key from the configured mode; for non-polymorphic serializers it
     * stores that key so the next beginStructure writes it before the first property.
     */
    fun encodeSerializableValue(
        serializer: SerializationStrategy<Any?>,
        value: Any?
    ) {
        val config = json.configuration
        val isPolymorphic = serializer is AbstractPolymorphicSerializer<*>
        val discriminatorHolder = config.classDiscriminatorMode
        val discriminator: String? = if (isPolymorphic) {
            if (discriminatorHolder == ClassDiscriminatorMode.NONE) null else resolveDiscriminator(serializer, config)
        } else {
            // Ordinals 0 and 2 give no discriminator for non-polymorphic values; any ordinal past
            // 2 reaches WhenBranches.noMatch and returns without writing.
            when (discriminatorHolder.ordinal) {
                0, 2 -> null
                1 -> {
                    // only class and object kinds carry a discriminator in this mode
                    val kind = serializer.descriptor.kind
                    if (kind != SerialKinds.CLASS && kind != SerialKinds.OBJECT) {
                        null
                    } else {
                        resolveDiscriminator(serializer, config)
                    }
                }
                else -> {
                    WhenBranches.noMatch()
                    return
                }
            }
        }
        if (!isPolymorphic) {
            if (discriminator != null) {
                // The serializer's serial name is stored as the value, so an encodeInline call
                // before beginStructure can still replace it.
                pendingDiscriminator = discriminator
                pendingDiscriminatorValue = serializer.descriptor.serialName
            }
            serializer.serialize(
                this@StreamingJsonEncoder,
                value
            )
            return
        }
        PolymorphicSupport.unsupported()
    }

    /**
     * The first JsonClassDiscriminator annotation on the descriptor wins; without one, the
     * configured classDiscriminator applies.
     */
    private fun resolveDiscriminator(
        serializer: SerializationStrategy<Any?>,
        config: JsonConfiguration
    ): String {
        val override = serializer.descriptor
            .annotations
            .firstOrNull {
                it is JsonClassDiscriminator
            } as JsonClassDiscriminator?
        return override?.discriminator ?: config.classDiscriminator
    }

    /**
     * Writes whatever must precede element index in the current mode; mode ordinals 1, 2 and 3
     * have their own branches, and every other ordinal writes a named property.
     */
    fun writeSeparator(descriptor: SerialDescriptor, index: Int) {
        when (mode.ordinal) {
            // comma-separated elements
            1 -> {
                if (!writer.writingFirst) writer.writeChar(',')
                writer.indent()
            }

            // alternating keys and values
            2 -> {
                // Even indexes are keys and odd ones values. After the first element, index 2
                // writes a comma and turns string mode on, and index 3 writes a colon and turns it
                // off, so map key 5 comes out as a JSON string.
                if (!writer.writingFirst) {
                    if (index % 2 == 0) {
                        writer.writeChar(',')
                        writer.indent()
                        forceStringMode = true

                    } else {
                        writer.writeChar(':')
                        writer.dedent()
                        forceStringMode = false
                    }
                } else {
                    forceStringMode = true
                    writer.indent()
                }
            }

            // type name first, then the value
            3 -> {
                // Index 0 is forced to a string, and index 1 gets a comma and normal mode; higher
                // indexes write nothing.
                if (index == 0) forceStringMode = true
                if (index == 1) {
                    writer.writeChar(',')
                    writer.dedent()
                    forceStringMode = false
                }
            }

            // named properties
            else -> {
                // The element name from the descriptor becomes the key after ConfigKeys.validate
                // is called with json and the descriptor.
                if (!writer.writingFirst) writer.writeChar(',')
                writer.indent()
                ConfigKeys.validate(json, descriptor)
                encodeString(descriptor.getElementName(index))
                writer.writeChar(':')
                writer.dedent()
            }
        }
    }
}
