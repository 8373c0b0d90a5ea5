package unnamed

/** Reads a README in markdown for the detail page: its images and its plain text. */
object ReadmeParser {
    private val image = Regex("""!\[[^\]]*]\(\s*<?([^)\s>]+)>?[^)]*\)|<img[^>]*\bsrc\s*=\s*["']([^"']+)["']""", RegexOption.IGNORE_CASE)

    /**
     * The image URLs of [markdown] in order, without repeats, at most 8 (markdown images and HTML
     * img tags); a relative path is resolved against [rawBase], the raw-file URL of the
     * repository's branch, with leading slashes and dots trimmed.
     */
    fun extractImageUrls(markdown: String, rawBase: String): List<String> =
        image.findAll(markdown)
            .map { m -> m.groupValues[1].ifEmpty { m.groupValues[2] } }
            .map { url -> if (url.startsWith("http")) url else "${rawBase.trimEnd('/')}/${url.trimStart('/', '.')}" }
            .distinct()
            .take(8)
            .toList()

    /**
     * [markdown] as plain text: images, HTML tags, code fences, heading marks, emphasis marks and list or
     * quote marks are dropped, links keep their text, and runs of blank lines become one.
     */
    fun extractText(markdown: String): String = markdown
        .replace(image, "")
        .replace(Regex("<[^>]+>"), "")
        .replace(Regex("(?m)^\\s*```.*$"), "")
        .replace(Regex("\\[([^\\]]*)]\\([^)]*\\)"), "$1")
        .replace(Regex("(?m)^\\s{0,3}(#{1,6}|>|[-*+]|\\d+\\.)\\s+"), "")
        .replace(Regex("(\\*\\*|__|\\*|`)"), "")
        .replace(Regex("\n{3,}"), "\n\n")
        .trim()
}
