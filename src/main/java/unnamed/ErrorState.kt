/*
 * Error image state that holds a painter and its ErrorImageResult; equality and hashing use both
 * fields.
 */
package unnamed

class ErrorState(
    override val painter: Painter?,
    val result: ErrorImageResult
) : ImageState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorState &&
            painter == other.painter &&
            result == other.result
    }

    override fun hashCode(): Int {
        // A null painter hashes as 0.
        var result = painter?.hashCode() ?: 0
        result = 31 * result + this.result.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(painter=$painter, result=$result)"
    }
}
