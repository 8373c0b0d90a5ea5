/*
 * Immutable value describing a selection handle: its type, packed position, anchor and visibility,
 * with equality, hashing and text that compare and show the position through Offset helpers.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final AnchorType anchor;
    public final HandleType handle;
    public final long position;
    public final boolean visible;

    public SelectionHandleInfo(HandleType handleType, long j, AnchorType anchorType, boolean z) {
        this.handle = handleType;
        this.position = j;
        this.anchor = anchorType;
        this.visible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        // Handle and anchor are compared by reference, the position by Offset.areEqual rather than
        // ==.
        return this.handle == selectionHandleInfo.handle && Offset.areEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
    }

    @Override
    public final int hashCode() {
        // Folds in handle, position, anchor and then visibility, multiplying by 31 between steps.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + HashCodes.combine(this.position, this.handle.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        String position = Offset.asString(this.position);
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + position + ", anchor=" + this.anchor + ", visible=" + this.visible + ")";
    }
}
