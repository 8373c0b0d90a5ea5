/*
 * Fills an Android autofill ViewStructure from one semantics node. It first scans the node's own
 * property map to collect role, text, value, hints, toggle and password data, setting focus and
 * click flags on the structure as it goes. If the node's configuration merges descendants, it then
 * merges the child subtree into a combined configuration, which a second scan reads for the
 * disabled flag and text lines. The collected values are then written in a fixed order: ids,
 * autofill type and value, hints, bounds, selection and checked state, sensitivity, visibility,
 * text and class name. Later class-name calls override earlier ones, so an editable node always
 * ends up reported as an EditText.
 */
package unnamed

import android.os.Build
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

public abstract class AutofillStructureFiller {
    public companion object {
        @JvmStatic
        public fun populate(
            structure: ViewStructure,
            data: SemanticsTarget,
            autofillId: AutofillId,
            packageName: String,
            subtreeOrigin: NodeIndex,
        ) {
            // Starts as false; only an explicit IsSensitive value changes it, and the
            // password checks are ORed in later.
            var sensitiveData: Boolean = false
            // Kept in locals because each entry in the first scan is compared against them.
            val contentDescription: SemanticsKey = SemanticsProperties.ContentDescription
            val defaultAction: SemanticsKey = SemanticsActions.DefaultAction

            // Filled by the first scan and applied only after both scans finish; null or false
            // means the key was not found.
            var autofillType: RoleHolder? = null
            var maxTextLength: Number? = null
            var editableNode: Boolean = false
            var toggleState: ToggleState? = null
            var currentValue: TextHolder? = null
            var autofillValue: AutofillValueHolder? = null
            var hints: HintsHolder? = null
            var selectedValue: Boolean? = null
            var controlKind: ColorSpec? = null
            var password: Boolean = false
            var imeAction: Any? = null

            // Every SemanticsTarget passed here must be a FocusNode, or this cast throws a
            // ClassCastException.
            val directNode: FocusNode = data as FocusNode
            val directMap: PropertyMap? = directNode.semantics()?.map
            if (directMap != null) {
                // Walk the occupied slots of the open-addressed property map, eight per metadata word
                val keys: Array<Any?> = directMap.keys
                val values: Array<Any?> = directMap.values
                val metadata: LongArray = directMap.metadata
                // Index of the last metadata word to read; with fewer than two words this is
                // negative, and the scan is skipped.
                val lastGroup: Int = metadata.size - 2
                if (lastGroup >= 0) {
                    var group: Int = 0
                    while (true) {
                        var slotBits: Long = metadata[group]
                        // Skips the whole word when the bit test finds no occupied slot among its
                        // eight bytes.
                        if (((slotBits.inv() shl 7) and slotBits and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for each group before lastGroup and 7 for lastGroup itself.
                            // For example, with lastGroup 2 and group 0, -2 inverts to 1, which
                            // shifts to 0, giving 8; for group 2, 0 inverts to -1, which shifts to
                            // 1, giving 7.
                            val slotCount: Int = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot byte below 128 marks an occupied slot; any other byte is
                                // passed over.
                                if ((slotBits and 0xffL) < 128L) {
                                    // For example, group 2 and slot 3 give entry index 19 in keys
                                    // and values.
                                    val index: Int = (group shl 3) + slot
                                    val key: SemanticsKey = keys[index] as SemanticsKey
                                    val value: Any? = values[index]

                                    // Each key matches at most one branch, and unlisted keys are
                                    // ignored. Focus, click, long-click, focusable and content
                                    // description go straight to the structure; the others are
                                    // saved for later.
                                    if (key == SemanticsProperties.Role) {
                                        autofillType = value as RoleHolder
                                    } else if (key == contentDescription) {
                                        // Only the first description in the list is used; an empty
                                        // list or a null first entry sets nothing.
                                        val description: String? = (value as List<Any?>).firstOrNull() as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    } else if (key == SemanticsProperties.Hints) {
                                        hints = value as HintsHolder
                                    } else if (key == SemanticsProperties.Value) {
                                        autofillValue = value as AutofillValueHolder
                                    } else if (key == SemanticsProperties.EditableText) {
                                        currentValue = value as TextHolder
                                    } else if (key == SemanticsProperties.Focused) {
                                        structure.setFocused(value as Boolean)
                                    } else if (key == SemanticsProperties.MaxTextLength) {
                                        maxTextLength = value as Int
                                    } else if (key == SemanticsProperties.Password) {
                                        // The presence of the Password key alone marks the node;
                                        // its value is never read.
                                        password = true
                                    } else if (key == SemanticsProperties.IsSensitive) {
                                        // If present, this value replaces the false default; it is
                                        // ORed with the password checks only when sensitivity is
                                        // set.
                                        sensitiveData = value as Boolean
                                    } else if (key == SemanticsProperties.ControlKind) {
                                        controlKind = value as ColorSpec
                                    } else if (key == SemanticsProperties.Selected) {
                                        selectedValue = value as Boolean
                                    } else if (key == SemanticsProperties.Toggle) {
                                        toggleState = value as ToggleState
                                    } else if (key == SemanticsActions.Clickable) {
                                        structure.setClickable(true)
                                    } else if (key == SemanticsActions.LongClickable) {
                                        structure.setLongClickable(true)
                                    } else if (key == SemanticsActions.Focusable) {
                                        structure.setFocusable(true)
                                    } else if (key == SemanticsActions.Editable) {
                                        editableNode = true
                                    }

                                    // Kept outside the chain above so it is tested for every
                                    // entry, but only on API 34 and later.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && key == ShapeDefaults.ExtraKey) {
                                        imeAction = value
                                    }
                                }
                                // Moves the next slot's byte into the low eight bits.
                                slotBits = slotBits shr 8
                            }
                            // Only lastGroup reads fewer than eight slots, so the scan ends after
                            // it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }

            // Child properties are merged in only when the configuration merges descendants and is
            // not clearing; otherwise the second scan reads the node's own configuration as is.
            var mergedConfig: SemanticsConfiguration? = directNode.semantics()
            if (mergedConfig != null && mergedConfig.isMerging && !mergedConfig.isClearing) {
                mergedConfig = mergedConfig.copyConfiguration()
                // This is a depth-first walk with an explicit stack sized to the direct child
                // count, and children are taken from the end.
                val pending = GrowableArray<SemanticsTarget>(((directNode.children() as NodeList).backing as NodeVector).size)
                pending.pushAll(directNode.children())
                while (pending.isNotEmpty()) {
                    val candidate: FocusNode = pending.removeAt(pending.size - 1) as FocusNode
                    val candidateSemantics: SemanticsConfiguration? = candidate.semantics()
                    // A child that merges its own descendants is skipped along with its subtree. A
                    // clearing child contributes its own properties, but the walk does not go
                    // below it.
                    if (candidateSemantics != null && !candidateSemantics.isMerging) {
                        mergedConfig.mergeFrom(candidateSemantics)
                        if (!candidateSemantics.isClearing) {
                            pending.pushAll(candidate.children())
                        }
                    }
                }
            }

            // The second scan reads the merged configuration, so Disabled and TextLines found on
            // merged children also apply.
            var mergedTextLines: List<Any?>? = null
            val mergedMap: PropertyMap? = mergedConfig?.map
            if (mergedMap != null) {
                val keys: Array<Any?> = mergedMap.keys
                val values: Array<Any?> = mergedMap.values
                val metadata: LongArray = mergedMap.metadata
                val lastGroup: Int = metadata.size - 2
                if (lastGroup >= 0) {
                    var group: Int = 0
                    while (true) {
                        var slotBits: Long = metadata[group]
                        if (((slotBits.inv() shl 7) and slotBits and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount: Int = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slotBits and 0xffL) < 128L) {
                                    val index: Int = (group shl 3) + slot
                                    val key: SemanticsKey = keys[index] as SemanticsKey
                                    val value: Any? = values[index]
                                    if (key == SemanticsProperties.Disabled) {
                                        structure.setEnabled(false)
                                    } else if (key == SemanticsProperties.TextLines) {
                                        mergedTextLines = value as List<Any?>
                                    }
                                }
                                slotBits = slotBits shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
            }

            // A node with no layout info is reported with view id -1 for both the autofill id and
            // the plain id.
            var viewId: Int = directNode.nodeId
            if (directNode.layoutInfo() == null) {
                viewId = -1
            }
            structure.setAutofillId(autofillId, viewId)
            structure.setId(viewId, packageName, null, null)

            // An explicit Role type comes first. Otherwise editable nodes get 1 and toggleable
            // nodes get 2, matching View.AUTOFILL_TYPE_TEXT and AUTOFILL_TYPE_TOGGLE; if none of
            // these apply, no type is set.
            val autofillTypeValue: Number? = if (autofillType != null) {
                autofillType.type
            } else if (editableNode) {
                1
            } else if (toggleState != null) {
                2
            } else {
                null
            }
            if (autofillTypeValue != null) {
                structure.setAutofillType(autofillTypeValue.toInt())
            }

            // When both EditableText and Value are present, the Value written below comes second
            // and replaces the text value.
            if (currentValue != null) {
                structure.setAutofillValue(AutofillValue.forText(DescriptorFactory.textValue(currentValue.text)))
            }

            if (autofillValue != null) {
                structure.setAutofillValue(autofillValue.value)
            }

            // If DescriptorFactory returns null for the hints, the structure's hints are left
            // unset.
            if (hints != null) {
                val hintsArray: Array<String>? = DescriptorFactory.hints(hints)
                if (hintsArray != null) {
                    structure.setAutofillHints(hintsArray)
                }
            }

            val nodeId: Int = directNode.nodeId
            // Bounds are written only when subtreeOrigin knows this node id and its layoutState is
            // not -4.
            val boundsNode: FocusNode? = subtreeOrigin.nodes.lookup(nodeId) as FocusNode?
            if (boundsNode != null && boundsNode.layoutState != -4) {
                val boundsStore: BoundsStore = subtreeOrigin.bounds
                val boundsIndex: Int = subtreeOrigin.indexOf(boundsNode)
                // Each node stores two packed longs: left/top, then right/bottom
                val packedBounds: LongArray = boundsStore.data as LongArray
                val topLeft: Long = packedBounds[boundsIndex]
                val bottomRight: Long = packedBounds[boundsIndex + 1]
                val left: Int = (topLeft shr 32).toInt()
                val top: Int = topLeft.toInt()
                // Width and height are right minus left and bottom minus top. For example, left
                // 10, top 20, right 110 and bottom 70 give a width of 100 and a height of 50; both
                // scroll offsets are 0.
                structure.setDimens(
                    left,
                    top,
                    0,
                    0,
                    (bottomRight shr 32).toInt() - left,
                    bottomRight.toInt() - top,
                )
            }

            if (selectedValue != null) {
                structure.setSelected(selectedValue)
            }

            // Toggle state takes priority: a toggleable node is checkable and is checked only when
            // On. Otherwise a selected node is checkable with its selection as the checked state,
            // unless its control kind is 4.
            if (toggleState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleState == ToggleState.On)
            } else if (selectedValue != null && controlKind?.kind != 4) {
                structure.setCheckable(true)
                structure.setChecked(selectedValue)
            }

            // Only the first string that DescriptorFactory produces for the PASSWORD hint is
            // searched for among the node's own hints.
            val passwordHint: String = DescriptorFactory.hints(AutofillHints.PASSWORD)!!.first()
            val hintsArray: Array<String>? = if (hints != null) DescriptorFactory.hints(hints) else null
            val containsPasswordHint: Boolean = hints != null && hintsArray != null && hintsArray.contains(passwordHint)
            // Sensitive if the Password key was present, the password hint is among the hints, or
            // sensitiveData is true.
            structure.setDataIsSensitive(password || containsPasswordHint || sensitiveData)

            // 0 and 4 are View.VISIBLE and View.INVISIBLE.
            structure.setVisibility(if (directNode.nodeState.outerNode.isVisible) 0 else 4)

            if (mergedTextLines != null) {
                // Each line is followed by a newline, so the lines "a" and "b" give "a\nb\n", with
                // a trailing newline.
                var combinedText: String = ""
                for (i in 0 until mergedTextLines.size) {
                    val textLine: String = (mergedTextLines.get(i) as TextHolder).text
                    combinedText += textLine + "\n"
                }
                structure.setText(combinedText)
                structure.setClassName("android.widget.TextView")
            }

            // Control-kind class names apply only to leaf nodes and override the TextView name set
            // above; a kind with no class name leaves the name unchanged.
            if (directNode.children().isEmpty() && controlKind != null) {
                val className: String? = BaseItem.classNameOf(controlKind.kind)
                if (className != null) {
                    structure.setClassName(className)
                }
            }

            if (editableNode) {
                structure.setClassName("android.widget.EditText")
                // Max length is set only on API 28 and later, and only if MaxTextLength was found.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength.toInt())
                }
                if (password || containsPasswordHint) {
                    // 0x81 is InputType.TYPE_CLASS_TEXT combined with
                    // TYPE_TEXT_VARIATION_PASSWORD.
                    structure.setInputType(0x81)
                }
            }

            // On API 35 and later, an IME action value found in the first scan is not written to
            // the structure; AutofillCompat.warnUnsupported is called instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && imeAction != null) {
                AutofillCompat.warnUnsupported()
            }
        }
    }
}
