/*
 * Holds one app review and its optional developer reply. Every field is nullable and defaults to
 * null, so a review can be built from partial data.
 */
package unnamed

data class ZealotReview2(
    val author_name: String? = null,
    val rating: Int? = null,
    val body: String? = null,
    val commented_on: String? = null,
    val helpful_count: Int? = null,
    val developer_reply: String? = null,
    val developer_replied_at: String? = null
) {
    /**
     * Prints the name ZealotReview instead of the class name, listing all seven fields in
     * declaration order.
     */
    override fun toString(): String =
        "ZealotReview(author_name=$author_name, rating=$rating, body=$body, commented_on=$commented_on, " +
            "helpful_count=$helpful_count, developer_reply=$developer_reply, developer_replied_at=$developer_replied_at)"
}
