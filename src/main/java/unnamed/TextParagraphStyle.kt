/*
 * Holds paragraph-level text settings and checks lineHeight on construction. It merges, compares,
 * hashes and prints these settings field by field. merge passes this style and every field of
 * other to ParagraphStyleMerger, which decides how they combine. lineHeight is a Long that is read
 * and compared only through OffsetValue2 helpers.
 */
package unnamed

class TextParagraphStyle(
	@JvmField val textAlign: Int,
	@JvmField val textDirection: Int,
	@JvmField val lineHeight: Long,
	@JvmField val textIndent: TextIndentSpec?,
	@JvmField val platformStyle: PlatformStyleSpec?,
	@JvmField val lineHeightStyle: ColorValue?,
	@JvmField val lineBreak: Int,
	@JvmField val hyphens: Int,
	@JvmField val textMotion: TextMotionSpec?,
) : TextAnnotation {

	init {
		// An unspecified lineHeight is exempt. Any other value must be zero or more, and because
		// the check is a negated >=, NaN fails too.
		if (!OffsetValue2.areEqual(lineHeight, OffsetValue2.UNSPECIFIED) && !(OffsetValue2.valueOf(lineHeight) >= 0f)) {
			Requirements.fail("lineHeight can't be negative (" + OffsetValue2.valueOf(lineHeight) + ")")
		}
	}

	/**
	 * Merges [other] into this [TextParagraphStyle].
	 *
	 * If [other] is `null`, this [TextParagraphStyle] will be returned.
	 */
	fun merge(other: TextParagraphStyle?): TextParagraphStyle {
		if (other == null) return this

		return ParagraphStyleMerger.merge(
			this,
			other.textAlign,
			other.textDirection,
			other.lineHeight,
			other.textIndent,
			other.platformStyle,
			other.lineHeightStyle,
			other.lineBreak,
			other.hyphens,
			other.textMotion,
		)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TextParagraphStyle) return false

		// Only lineHeight is compared through OffsetValue2.areEqual. All other fields use ==.
		return textAlign == other.textAlign &&
			textDirection == other.textDirection &&
			OffsetValue2.areEqual(lineHeight, other.lineHeight) &&
			textIndent == other.textIndent &&
			platformStyle == other.platformStyle &&
			lineHeightStyle == other.lineHeightStyle &&
			lineBreak == other.lineBreak &&
			hyphens == other.hyphens &&
			textMotion == other.textMotion
	}

	override fun hashCode(): Int {
		// Combines the same nine fields that equals compares with a multiplier of 31. Null fields
		// add 0.
		var result = textAlign.hashCode()
		result = 31 * result + textDirection.hashCode()
		result = 31 * result + lineHeight.hashCode()
		result = 31 * result + (textIndent?.hashCode() ?: 0)
		result = 31 * result + (platformStyle?.hashCode() ?: 0)
		result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
		result = 31 * result + lineBreak
		result = 31 * result + hyphens
		result = 31 * result + (textMotion?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// Int and Long settings print through their describe helpers instead of as raw numbers,
		// under the label ParagraphStyle.
		return ("ParagraphStyle(" +
			"textAlign=${TextAlignment.describe(textAlign)}, " +
			"textDirection=${TextDirectionKind.describe(textDirection)}, " +
			"lineHeight=${OffsetValue2.describe(lineHeight)}, " +
			"textIndent=$textIndent, " +
			"platformStyle=$platformStyle, " +
			"lineHeightStyle=$lineHeightStyle, " +
			"lineBreak=${LineBreakMode.describe(lineBreak)}, " +
			"hyphens=${HyphenationMode.describe(hyphens)}, " +
			"textMotion=$textMotion" +
			")")
	}
}
