/*
 * Annotation tag carrying a URL string, with value equality: two instances are equal exactly when
 * their url strings are equal, and hashCode and toString derive from url alone.
 */
package unnamed

public class UrlAnnotation(public val url: String) : AnnotationTag {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UrlAnnotation) {
            return false
        }
        val a = other.url

        if (url != a) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return StringConcat.concat("UrlAnnotation(url=", url, ")")
    }
}
