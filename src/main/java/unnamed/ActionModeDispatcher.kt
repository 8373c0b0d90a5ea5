/*
 * Routes one-argument callbacks for a text field through a single class: kind picks one of four
 * handlers, and first, second and third carry the objects each handler casts back to its own
 * types. Kind 0 moves the cursor for an incoming item entry and marks it consumed. Kind 1 applies
 * a command list and reports the result. Kind 2 runs a key editing command against a prepared
 * selection, and any other kind fills a floating text menu. Every branch returns Unit except an
 * unmatched key command, which returns null.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The three captured slots are untyped, so the caller must pass objects whose runtime types match
 * the casts in the chosen kind, or invoke fails with a ClassCastException.
 */
class ActionModeDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The argument is also cast by kind: an item entry for 0, a list for 1, a prepared selection
     * for 2 and a menu request for the rest.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val changeSet = first as ReleaseCache
                val keyCodes = second as CoroutineErrors
                val flag = third as Ref.BooleanRef
                val entry = value as ItemEntry
                // The entry's position is passed to moveCursor unchanged, as the way to navigate.
                val navStrategy = entry.position
                val manager = changeSet.manager as ContinuationHolder2
                var command = false
                // The cursor moves only when the manager is active, its text is non-empty and a
                // layout snapshot with a layout result exists. An empty field, or one with no
                // layout result, leaves the entry unconsumed and the flag untouched.
                if (manager.isActive() && manager.currentValue().text.content.length != 0) {
                    val snapshot = manager.layoutSnapshot
                    if (snapshot != null && snapshot.layoutResult() != null) {
                        changeSet.moveCursor(manager.currentValue(), navStrategy, false, keyCodes)
                        command = true
                    }
                }
                // Consuming the entry and setting the shared flag happen together, so whoever
                // holds the flag learns that this entry was handled.
                if (command) {
                    entry.consume()
                    flag.element = true
                }
                return Unit
            }
            1 -> {
                val cmd = first as CommandProcessor
                val onSuccess = second as Function1<Any?, Any?>
                val pendingOps = third as Ref.ObjectRef<*>
                val data = value as List<*>
                // The session slot may hold null, and then only onSuccess sees the applied result.
                val serverImpl = pendingOps.element as InputSession?
                val t = cmd.apply(data)
                // The session is updated with a null first argument and the new result before
                // onSuccess is called, so it gets the result first.
                serverImpl?.update(null, t)
                onSuccess.invoke(t)
                return Unit
            }
            2 -> {
                val command = first as EditKey
                val handler = second as KeyInputHandler
                val consumed = third as Ref.BooleanRef
                // The shadowing value is the same argument cast to PreparedSelection, and every
                // move below calls methods on this one object.
                val value = value as PreparedSelection
                // Key commands are dispatched by their position in the command enum
                when (command.ordinal) {
                    // With text present, a collapsed selection steps one position left. A range
                    // instead collapses to its left edge, which is the minimum offset in
                    // left-to-right text and the maximum otherwise. For example, 3..7 in LTR
                    // becomes 3..3.
                    0 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            if (CancelToken.isCollapsed(value.selection)) {
                                value.stepLeft()
                            } else {
                                val primaryOffset = value.isLtr()
                                val selection = value.selection
                                if (primaryOffset) {
                                    val offsetToSet = CancelToken.minOffset(selection)
                                    value.setSelection(offsetToSet, offsetToSet)
                                } else {
                                    val offsetToSet = CancelToken.maxOffset(selection)
                                    value.setSelection(offsetToSet, offsetToSet)
                                }
                            }
                        }
                    }
                    // This mirrors ordinal 0: a range collapses to its right edge, the maximum
                    // offset in LTR and the minimum in RTL. For example, 3..7 in RTL becomes 3..3.
                    1 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            if (CancelToken.isCollapsed(value.selection)) {
                                value.stepRight()
                            } else {
                                val primaryOffset = value.isLtr()
                                val selection = value.selection
                                if (primaryOffset) {
                                    val offsetToSet = CancelToken.maxOffset(selection)
                                    value.setSelection(offsetToSet, offsetToSet)
                                } else {
                                    val offsetToSet = CancelToken.minOffset(selection)
                                    value.setSelection(offsetToSet, offsetToSet)
                                }
                            }
                        }
                    }
                    // Text direction chooses the word step: LTR goes to nextWordOffset and RTL to
                    // previousWordOffset. A null offset leaves the selection as it is.
                    2 -> {
                        val cache = value.selectionCache
                        cache.cachedX = null
                        val content = value.text.content
                        if (content.length > 0) {
                            if (value.isLtr()) {
                                cache.cachedX = null
                                if (content.length > 0) {
                                    val idx = value.nextWordOffset()
                                    if (idx != null) {
                                        val offset = idx.toInt()
                                        value.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (content.length > 0) {
                                    val idx = value.previousWordOffset()
                                    if (idx != null) {
                                        val offset = idx.toInt()
                                        value.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    // This is the reverse of ordinal 2: LTR uses previousWordOffset and RTL uses
                    // nextWordOffset.
                    3 -> {
                        val cache = value.selectionCache
                        cache.cachedX = null
                        val content = value.text.content
                        if (content.length > 0) {
                            if (value.isLtr()) {
                                cache.cachedX = null
                                if (content.length > 0) {
                                    val idx = value.previousWordOffset()
                                    if (idx != null) {
                                        val offset = idx.toInt()
                                        value.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (content.length > 0) {
                                    val idx = value.nextWordOffset()
                                    if (idx != null) {
                                        val offset = idx.toInt()
                                        value.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    4 -> value.toNextParagraph()
                    5 -> value.toPreviousParagraph()
                    6 -> value.toLineStart()
                    7 -> value.toLineEnd()
                    // Ordinals 8 and 9 pick a line end by visual side, so in RTL text line start
                    // and line end swap. For example, 8 in RTL calls toLineEnd.
                    8 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            if (value.isLtr()) value.toLineStart() else value.toLineEnd()
                        }
                    }
                    9 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            if (value.isLtr()) value.toLineEnd() else value.toLineStart()
                        }
                    }
                    // Line moves pass -1 for up and 1 for down to verticalOffset, and collapse the
                    // selection at the returned offset. With empty text or no lineLayout nothing
                    // moves. Unlike the horizontal commands, line and page moves leave cachedX as
                    // it was.
                    10 -> {
                        if (value.text.content.length > 0) {
                            val layout = value.lineLayout
                            if (layout != null) {
                                val offset = value.verticalOffset(layout, -1)
                                value.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (value.text.content.length > 0) {
                            val layout = value.lineLayout
                            if (layout != null) {
                                val offset = value.verticalOffset(layout, 1)
                                value.setSelection(offset, offset)
                            }
                        }
                    }
                    // Ordinals 12 and 48 are accepted but do nothing, so they return Unit rather
                    // than reaching the unmatched branch.
                    12, 48 -> {}
                    // Page moves work like line moves but use pageLayout and pageOffset, with -1
                    // for a page back and 1 for a page forward.
                    13 -> {
                        if (value.text.content.length > 0) {
                            val layout = value.pageLayout
                            if (layout != null) {
                                val offset = value.pageOffset(layout, -1)
                                value.setSelection(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (value.text.content.length > 0) {
                            val layout = value.pageLayout
                            if (layout != null) {
                                val offset = value.pageOffset(layout, 1)
                                value.setSelection(offset, offset)
                            }
                        }
                    }
                    // Jumps to the start, 0..0, only when text exists.
                    15 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            value.setSelection(0, 0)
                        }
                    }
                    // Jumps past the last character; a 5-character text becomes 5..5.
                    16 -> {
                        value.selectionCache.cachedX = null
                        val text = value.text
                        if (text.content.length > 0) {
                            val length = text.content.length
                            value.setSelection(length, length)
                        }
                    }
                    // Ordinals 17 to 19 hand copy, paste and cut to the selection manager, with
                    // copy called with false.
                    17 -> handler.selectionManager.copySelection(false)
                    18 -> handler.selectionManager.pasteClipboard()
                    19 -> handler.selectionManager.cutSelection()
                    // Ordinals 20 to 25 pass factory codes 1 to 6 in order to deletionCommands. A
                    // null result means no commands are applied.
                    20 -> {
                        val set = value.deletionCommands(EditCommandFactory(1))
                        if (set != null) handler.applyCommands(set)
                    }
                    21 -> {
                        val set = value.deletionCommands(EditCommandFactory(2))
                        if (set != null) handler.applyCommands(set)
                    }
                    22 -> {
                        val set = value.deletionCommands(EditCommandFactory(3))
                        if (set != null) handler.applyCommands(set)
                    }
                    23 -> {
                        val set = value.deletionCommands(EditCommandFactory(4))
                        if (set != null) handler.applyCommands(set)
                    }
                    24 -> {
                        val set = value.deletionCommands(EditCommandFactory(5))
                        if (set != null) handler.applyCommands(set)
                    }
                    25 -> {
                        val set = value.deletionCommands(EditCommandFactory(6))
                        if (set != null) handler.applyCommands(set)
                    }
                    // Select all spans from 0 to the text length, such as 0..12 for a 12-character
                    // text.
                    26 -> {
                        value.selectionCache.cachedX = null
                        val text = value.text
                        if (text.content.length > 0) {
                            value.setSelection(0, text.content.length)
                        }
                    }
                    // Ordinals 27 to 42 repeat a move from above and then call extendSelection.
                    // Unlike ordinals 0 and 1, these two step without first checking for empty
                    // text or a non-collapsed range.
                    27 -> {
                        value.stepLeft()
                        value.extendSelection()
                    }
                    28 -> {
                        value.stepRight()
                        value.extendSelection()
                    }
                    29 -> {
                        if (value.text.content.length > 0) {
                            val layout = value.lineLayout
                            if (layout != null) {
                                val offset = value.verticalOffset(layout, -1)
                                value.setSelection(offset, offset)
                            }
                        }
                        // extendSelection runs even when the text is empty or no layout exists, so
                        // it is called whether or not the offset moved.
                        value.extendSelection()
                    }
                    30 -> {
                        if (value.text.content.length > 0) {
                            val layout = value.lineLayout
                            if (layout != null) {
                                val offset = value.verticalOffset(layout, 1)
                                value.setSelection(offset, offset)
                            }
                        }
                        value.extendSelection()
                    }
                    31 -> {
                        if (value.text.content.length > 0) {
                            val layout = value.pageLayout
                            if (layout != null) {
                                val offset = value.pageOffset(layout, -1)
                                value.setSelection(offset, offset)
                            }
                        }
                        value.extendSelection()
                    }
                    32 -> {
                        if (value.text.content.length > 0) {
                            val layout = value.pageLayout
                            if (layout != null) {
                                val offset = value.pageOffset(layout, 1)
                                value.setSelection(offset, offset)
                            }
                        }
                        value.extendSelection()
                    }
                    // The start and end jumps, like ordinals 15 and 16, clear cachedX before
                    // extending.
                    33 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            value.setSelection(0, 0)
                        }
                        value.extendSelection()
                    }
                    34 -> {
                        value.selectionCache.cachedX = null
                        val text = value.text
                        if (text.content.length > 0) {
                            val length = text.content.length
                            value.setSelection(length, length)
                        }
                        value.extendSelection()
                    }
                    // This uses the same direction choice as ordinal 3 (previous word in LTR),
                    // then extends.
                    35 -> {
                        val cache = value.selectionCache
                        cache.cachedX = null
                        val content = value.text.content
                        if (content.length > 0) {
                            if (value.isLtr()) {
                                cache.cachedX = null
                                if (content.length > 0) {
                                    val idx = value.previousWordOffset()
                                    if (idx != null) {
                                        val offset = idx.toInt()
                                        value.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (content.length > 0) {
                                    val idx = value.nextWordOffset()
                                    if (idx != null) {
                                        val offset = idx.toInt()
                                        value.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                        value.extendSelection()
                    }
                    // This uses the same direction choice as ordinal 2 (next word in LTR), then
                    // extends.
                    36 -> {
                        val cache = value.selectionCache
                        cache.cachedX = null
                        val content = value.text.content
                        if (content.length > 0) {
                            if (value.isLtr()) {
                                cache.cachedX = null
                                if (content.length > 0) {
                                    val idx = value.nextWordOffset()
                                    if (idx != null) {
                                        val offset = idx.toInt()
                                        value.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                cache.cachedX = null
                                if (content.length > 0) {
                                    val idx = value.previousWordOffset()
                                    if (idx != null) {
                                        val offset = idx.toInt()
                                        value.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                        value.extendSelection()
                    }
                    37 -> {
                        value.toNextParagraph()
                        value.extendSelection()
                    }
                    38 -> {
                        value.toPreviousParagraph()
                        value.extendSelection()
                    }
                    39 -> {
                        value.toLineStart()
                        value.extendSelection()
                    }
                    40 -> {
                        value.toLineEnd()
                        value.extendSelection()
                    }
                    // These are the visual line ends of ordinals 8 and 9, followed by
                    // extendSelection.
                    41 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            if (value.isLtr()) value.toLineStart() else value.toLineEnd()
                        }
                        value.extendSelection()
                    }
                    42 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            if (value.isLtr()) value.toLineEnd() else value.toLineStart()
                        }
                        value.extendSelection()
                    }
                    // Collapses the selection onto its end wherever its start lies. For example, a
                    // start of 2 and an end of 9 become 9..9, and a start of 9 and an end of 2
                    // become 2..2.
                    43 -> {
                        value.selectionCache.cachedX = null
                        if (value.text.content.length > 0) {
                            // the low 32 bits of the packed selection hold its end
                            val idx = (value.selection and 0xffffffffL).toInt()
                            value.setSelection(idx, idx)
                        }
                    }
                    // In a multi-line field, Enter inserts a newline edit. A single-line field
                    // instead runs its IME action.
                    44 -> {
                        if (!handler.singleLine) {
                            handler.applyCommands(listOf(BaseInputConnection2("\n", 1)))
                        } else {
                            // consumed takes runAction's result, so when runAction returns false
                            // the key is reported as not consumed.
                            consumed.element = handler.state.session.owner.keyboardActions.runAction(handler.imeAction)
                        }
                    }
                    // In a multi-line field, Tab inserts a tab character. A single-line field
                    // reports the key as not consumed.
                    45 -> {
                        if (!handler.singleLine) {
                            handler.applyCommands(listOf(BaseInputConnection2("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    46 -> {
                        val history = handler.undoHistory
                        // The present text, selection and originalValue go to record before the
                        // undo stack is read, so the pop below works on whatever record leaves at
                        // the top.
                        history?.record(TextState.copyWith(value.originalValue, value.text, value.selection, 4))
                        val undoHistory = handler.undoHistory
                        if (undoHistory != null) {
                            var restored: TextState? = null
                            // Undo needs at least two entries. The top moves to the redo stack and
                            // the entry beneath it becomes the restored value. With a single
                            // entry, both stacks stay as they are and onValueChange is not called.
                            val top = undoHistory.undoTop
                            if (top != null) {
                                val previous = top.next as LinkedEntry?
                                if (previous != null) {
                                    undoHistory.undoTop = previous
                                    // storedChars drops by the popped entry's text length; for
                                    // example, it goes from 40 to 30 when a 10-character state
                                    // moves to redo.
                                    undoHistory.storedChars -= (top.item as TextState).text.content.length
                                    val current = top.item as TextState
                                    val redo = undoHistory.redoTop
                                    // The new node links to the old redo top, pushing the popped
                                    // state onto the redo stack.
                                    undoHistory.redoTop = LinkedEntry(6, redo, current)
                                    restored = previous.item as TextState
                                }
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    // Redo pops one state from the redo stack, pushes it onto undo and restores
                    // it. Unlike undo, a single redo entry is enough.
                    47 -> {
                        val history = handler.undoHistory
                        if (history != null) {
                            var restored: TextState? = null
                            val top = history.redoTop
                            if (top != null) {
                                history.redoTop = top.next as LinkedEntry?
                                val current = top.item as TextState
                                val undo = history.undoTop
                                history.undoTop = LinkedEntry(6, undo, current)
                                val stored = history.storedChars
                                // The restored length is added back. For example, storedChars of
                                // 30 with a 10-character state gives 40, which reverses the undo
                                // above.
                                history.storedChars = current.text.content.length + stored
                                restored = top.item as TextState
                            }
                            if (restored != null) {
                                handler.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> {
                        // Unknown ordinals go to BranchErrors.unmatched and return null, the only
                        // result here that is not Unit.
                        BranchErrors.unmatched()
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // Builds the floating text menu in a fixed order: a separator, then cut, copy,
                // paste, select all and autofill (each only when its condition holds), then a
                // closing separator.
                val linker = first as ContinuationHolder2
                val linkScope = second as CoroutineScope
                val overlayContext = third as Context
                val config = value as MenuRequest
                val menuEntries = config.items
                val separator = SeparatorEntry.DEFAULT
                // The same separator object is added both first and last, so it frames the action
                // items.
                menuEntries.add(separator)

                // Cut needs a non-collapsed selection, an editable field, a transform that is not
                // HiddenTransform and a non-null clipboard.
                val canCut = !CancelToken.isCollapsed(linker.currentValue().selection) && linker.isEditable() &&
                    linker.transform !is HiddenTransform && linker.clipboard != null
                // Each item's task and click are created before its condition is checked, so they
                // exist even when the item is left out.
                val cutTask = TaskRunner(11, linkScope, ResumeSuspendLambda(linker, null, 1))
                val cutResources = overlayContext.resources
                val cutClick = ItemClick(19, cutTask, null)
                if (canCut) {
                    menuEntries.add(ActionEntry(AnimationSpecs.CUT, cutResources.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, cutClick))
                }

                // Copy has the same rules as cut except that the field need not be editable, so
                // read-only text can still be copied.
                val canCopy = !CancelToken.isCollapsed(linker.currentValue().selection) &&
                    linker.transform !is HiddenTransform && linker.clipboard != null
                val copyTask = TaskRunner(11, linkScope, ResumeSuspendLambda(linker, null, 2))
                val copyResources = overlayContext.resources
                val copyClick = ItemClick(19, copyTask, null)
                if (canCopy) {
                    menuEntries.add(ActionEntry(AnimationSpecs.COPY, copyResources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, copyClick))
                }

                // Paste does not look at the selection. It needs an editable field, a true
                // pasteAvailable and a clipboard, and the cast throws if pasteAvailable holds
                // something other than a Boolean.
                val canPaste = linker.isEditable() && (linker.pasteAvailable.value as Boolean) && linker.clipboard != null
                val pasteTask = TaskRunner(11, linkScope, ResumeSuspendLambda(linker, null, 3))
                val pasteResources = overlayContext.resources
                val pasteClick = ItemClick(19, pasteTask, null)
                if (canPaste) {
                    menuEntries.add(ActionEntry(AnimationSpecs.PASTE, pasteResources.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, pasteClick))
                }

                // Select all is hidden when lengthOf the selection equals the text length. For
                // "abc", 0..3 hides it and 1..2 shows it, and empty text with a collapsed
                // selection gives 0 == 0 and hides it.
                val canSelectAll = CancelToken.lengthOf(linker.currentValue().selection) != linker.currentValue().text.content.length
                val selectAllState = SelectionAction(linker, 0)
                val selectAllAction = SelectionAction(linker, 1)
                val selectAllResources = overlayContext.resources
                // Select all is the only item whose click gets a second SelectionAction (code 0)
                // as well as its action (code 1).
                val selectAllClick = ItemClick(19, selectAllAction, selectAllState)
                if (canSelectAll) {
                    menuEntries.add(ActionEntry(AnimationSpecs.SELECT_ALL, selectAllResources.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, selectAllClick))
                }

                val autofill = MenuAction.Autofill
                // Autofill appears only for an editable field with a collapsed selection, the
                // opposite selection condition from cut and copy.
                val canAutofill = linker.isEditable() && CancelToken.isCollapsed(linker.currentValue().selection)
                val autofillAction = SelectionAction(linker, 2)
                val autofillResources = overlayContext.resources
                val autofillClick = ItemClick(19, autofillAction, null)
                if (canAutofill) {
                    // Its key, label resource and icon attribute come from MenuAction.Autofill,
                    // unlike the platform android.R constants used by the other items.
                    menuEntries.add(ActionEntry(autofill.key, autofillResources.getString(autofill.labelRes), autofill.iconAttr, autofillClick))
                }
                menuEntries.add(separator)
                return Unit
            }
        }
    }
}
