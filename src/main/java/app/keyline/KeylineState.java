/*
 * Describes a layout as one default keyline list plus two ordered sequences of keyline lists, one
 * for each end of the scroll range, and blends between them by scroll position. The constructor
 * measures how far the focal cutoff moves across each sequence. It turns each list's share of that
 * distance into a cumulative step. interpolate places a scroll value in the start zone, the middle
 * or the end zone, finds the two neighbouring lists whose steps bracket its progress, and lerps
 * every keyline between them. moveItem and collapse are static helpers that derive a new
 * KeylineList from an existing one through KeylineStateBuilder.
 */
package app.keyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import animation.InterpolationUtils;

import com.google.android.material.animation.AnimationUtils;

public final class KeylineState {

  /**
   * interpolate returns this instance as-is whenever the scroll lies between the two zones, so
   * callers share it.
   */
  public final KeylineList defaultState;

  /**
   * These are read-only views over the lists given to the constructor, so later changes to those
   * ArrayLists still show through. Entry i lines up with startSteps[i] or endSteps[i].
   */
  public final List startKeylines;
  public final List endKeylines;
  /**
   * This is the distance the start focal cutoff travels from the default list to the last start
   * list. interpolate adds it to leftPadding to find where the start zone ends.
   */
  public final float startOffset;
  /**
   * It is measured as default minus last, the reverse order of startOffset, matching the end-side
   * subtraction in computeSteps.
   */
  public final float endOffset;

  public final float[] startSteps;
  public final float[] endSteps;

  public KeylineState(KeylineList defaultKeylines, ArrayList startKeylines, ArrayList endKeylines) {
    this.defaultState = defaultKeylines;
    this.startKeylines = Collections.unmodifiableList(startKeylines);
    this.endKeylines = Collections.unmodifiableList(endKeylines);

    // Both lists must be non-empty, or get(size - 1) throws IndexOutOfBoundsException.
    this.startOffset =
        ((KeylineList) startKeylines.get(startKeylines.size() - 1)).getStartFocalKeyline().cutoff
            - defaultKeylines.getStartFocalKeyline().cutoff;
    this.endOffset =
        defaultKeylines.getEndFocalKeyline().cutoff
            - ((KeylineList) endKeylines.get(endKeylines.size() - 1)).getEndFocalKeyline().cutoff;
    // This must run after the offsets are set, because each step is a fraction of the offset.
    this.startSteps = computeSteps(startOffset, startKeylines, true);
    this.endSteps = computeSteps(endOffset, endKeylines, false);
  }

  // Cumulative fraction of the offset covered at each step; the last step is always 1.
  public static float[] computeSteps(
      float maxOffset, ArrayList compareKeylineList, boolean isLeftAligned) {
    // Slot 0 keeps Java's default of 0. Example: left-aligned cutoffs 0, 12 and 40 with maxOffset
    // 40 give steps 0, 0.3 and 1, and the last slot is forced to 1 rather than summed. With a
    // single list the result is {0}.
    int count = compareKeylineList.size();
    float[] interpolationSteps = new float[count];
    for (int i = 1; i < count; ++i) {
      KeylineList previousKeylines = (KeylineList) compareKeylineList.get(i - 1);
      KeylineList currentKeylines = (KeylineList) compareKeylineList.get(i);
      float previousCutoff;
      float currentCutoff;
      if (isLeftAligned) {
        previousCutoff = previousKeylines.getStartFocalKeyline().cutoff;
        currentCutoff = currentKeylines.getStartFocalKeyline().cutoff;
      } else {
        previousCutoff = previousKeylines.getEndFocalKeyline().cutoff;
        currentCutoff = currentKeylines.getEndFocalKeyline().cutoff;
      }
      // On the end side the difference is taken in the opposite order, as endOffset is.
      float ratio = (isLeftAligned ? currentCutoff - previousCutoff : previousCutoff - currentCutoff) / maxOffset;
      interpolationSteps[i] = i == count - 1 ? 1f : interpolationSteps[i - 1] + ratio;
    }
    return interpolationSteps;
  }

  /**
   * Copies the keylines so the source stays untouched, then moves one from index from to index to,
   * where to counts positions after the removal. It lays them out again from leftPadding, centring
   * each at the running left edge plus half its size; for example, padding 10 with sizes 20 and 40
   * gives centers 20 and 50. Indices toPrev through toNext, inclusive, become pivots, and mask
   * shifts are reset to 0.
   */
  public static KeylineList moveItem(
      KeylineList keylineList,
      int from,
      int to,
      float leftPadding,
      int toPrev,
      int toNext,
      float postLayoutWidth) {
    ArrayList<Keyline> keylines = new ArrayList<>(keylineList.keylines);
    Keyline movingItem = keylines.remove(from);
    keylines.add(to, movingItem);

    KeylineStateBuilder builder =
        new KeylineStateBuilder(keylineList.itemSize, postLayoutWidth);

    float left = leftPadding;
    for (int i = 0; i < keylines.size(); i++) {
      Keyline keyline = (Keyline) keylines.get(i);
      float size = keyline.size;
      float startMaskX = 0.0F;
      float endMaskX = 0.0F;
      boolean isPivot = i >= toPrev && i <= toNext;
      builder.add(left + size / 2.0F, keyline.focal, size, isPivot, keyline.locked, keyline.mask, startMaskX, endMaskX);
      left += keyline.size;
    }

    return builder.build();
  }

  /**
   * Shrinks every unlocked keyline by an equal share of leftPadding and packs the unlocked ones
   * side by side, starting at leftPadding when left-aligned or at 0 otherwise. Locked keylines
   * keep their center and size. Focal values are recomputed from each new size.
   */
  public static KeylineList collapse(KeylineList keylineList, float leftPadding, float rightPadding, boolean isLeftAligned, float itemSize) {
    List keylines = keylineList.keylines;
    ArrayList newKeylines = new ArrayList(keylines);
    float defaultKeylineSize = keylineList.itemSize;
    KeylineStateBuilder builder = new KeylineStateBuilder(defaultKeylineSize, rightPadding);
    // Locked keylines are counted first because the shrink divisor depends on how many keylines
    // are unlocked.
    int numLockedKeylines = 0;
    Iterator collapsedKeyline = keylines.iterator();

    while (collapsedKeyline.hasNext()) {
      Keyline decrementSize = (Keyline) collapsedKeyline.next();
      if (decrementSize.locked) {
        ++numLockedKeylines;
      }
    }

    // The shrink is shared by all keylines that are not locked.
    float collapsedKeyline1;
    // Example: four keylines with one locked and leftPadding 30 shrink by 10 each, so a size of
    // 100 becomes 90 and the first left-aligned center is 30 + 45 = 75. If all are locked this
    // divides by zero, but no keyline reads the result.
    float decrementSize1 = leftPadding / (float)(keylines.size() - numLockedKeylines);
    collapsedKeyline1 = isLeftAligned ? leftPadding : 0.0F;

    for (int i = 0; i < newKeylines.size(); ++i) {
      Keyline keyline = (Keyline) newKeylines.get(i);
      boolean isKeylineInPivot;
      if (keyline.locked) {
        builder.add(keyline.center, keyline.focal, keyline.size, false, true, keyline.mask, 0.0F, 0.0F);
      } else {
        // Pivot membership uses the source list's pivotStart..pivotEnd range, inclusive, by index.
        isKeylineInPivot = i >= keylineList.pivotStart && i <= keylineList.pivotEnd;
        float newSize = keyline.size - decrementSize1;
        float focal = KeylineUtils.computeFocal(newSize, defaultKeylineSize, itemSize);
        float center = newSize / 2.0F + collapsedKeyline1;
        // The center's movement is stored as the start mask shift when left-aligned and as the end
        // mask shift otherwise; the other side stays 0.
        float startMaskX = isLeftAligned ? center - keyline.center : 0.0F;
        float endMaskX = isLeftAligned ? 0.0F : center - keyline.center;
        builder.add(center, focal, newSize, isKeylineInPivot, false, keyline.mask, startMaskX, endMaskX);
        collapsedKeyline1 += newSize;
      }
    }

    return builder.build();
  }

  /**
   * Returns the last start list, whose step computeSteps sets to 1.
   */
  public final KeylineList getStartState() {
    return (KeylineList) this.startKeylines.get(this.startKeylines.size() - 1);
  }

  public final KeylineList getEndState() {
    return (KeylineList) this.endKeylines.get(this.endKeylines.size() - 1);
  }

  /**
   * Splits the scroll range at leftPadding + startOffset and rightPadding - endOffset. It blends
   * through startKeylines below the first point and through endKeylines above the second. It
   * throws IllegalArgumentException if the two lists it picks differ in item size or keyline
   * count.
   */
  public final KeylineList interpolate(float currentScroll, float leftPadding, float rightPadding) {
    float keylineStateListStartPols = leftPadding + this.startOffset;
    float keylineStateListEndPols = rightPadding - this.endOffset;
    float defaultStartWidth = this.getStartState().getStartEdgeKeyline().startPaddingShift;
    float defaultEndWidth = this.getEndState().getEndEdgeKeyline().endPaddingShift;
    // When the offset exactly equals the outer edge keyline's padding shift, the zone is widened
    // by that shift too.
    if (this.startOffset == defaultStartWidth) {
      keylineStateListStartPols += defaultStartWidth;
    }
    if (this.endOffset == defaultEndWidth) {
      keylineStateListEndPols -= defaultEndWidth;
    }
    float toLeft;
    List keylineList;
    float[] mSteps;
    if (currentScroll < keylineStateListStartPols) {
      // Pairs 1 with leftPadding and 0 with the zone boundary, so that end of the scroll lines up
      // with the last start list.
      toLeft = InterpolationUtils.interpolate(1.0F, 0.0F, leftPadding, keylineStateListStartPols, currentScroll);
      keylineList = this.startKeylines;
      mSteps = this.startSteps;

    } else {
      // A scroll exactly on the end boundary, or a NaN scroll, falls through to defaultState.
      if (!(currentScroll > keylineStateListEndPols)) {
        return this.defaultState;
      }

      // Pairs 0 with the boundary and 1 with rightPadding.
      toLeft = InterpolationUtils.interpolate(0.0F, 1.0F, keylineStateListEndPols, rightPadding, currentScroll);
      keylineList = this.endKeylines;
      mSteps = this.endSteps;
    }

    int count = keylineList.size();
    float prevStep = mSteps[0];

    // progress between the two steps, index of the lower step, index of the upper step
    float[] progressAndIndicesM1 = {0.0F, 0.0F, 0.0F};

    // Takes the first step at or above the progress, together with the step before it. For
    // example, steps 0, 0.3 and 1 with progress 0.5 stop at index 2, so lists 1 and 2 are blended.
    // If no step qualifies, the indices stay 0 and list 0 is copied.
    for(int i = 1; i < count; ++i) {
      float step = mSteps[i];
      if (toLeft <= step) {
        float progress = InterpolationUtils.interpolate(0.0F, 1.0F, prevStep, step, toLeft);
        progressAndIndicesM1[0] = progress;
        progressAndIndicesM1[1] = (float)(i - 1);
        progressAndIndicesM1[2] = (float)i;
        break;
      }

      prevStep = step;
    }


    KeylineList left =(KeylineList) keylineList.get((int) progressAndIndicesM1[1]);
    KeylineList right = (KeylineList) keylineList.get((int) progressAndIndicesM1[2]);
    float progress = progressAndIndicesM1[0];
    float defaultItemSize = left.itemSize;
    if (defaultItemSize != right.itemSize) {
      throw new IllegalArgumentException("Keylines being linearly interpolated must have the same item size.");
    } else {
      List leftKeylines = left.keylines;
      List rightKeylines = right.keylines;
      if (leftKeylines.size() != rightKeylines.size()) {
        throw new IllegalArgumentException("Keylines being linearly interpolated must have the same number of keylines.");
      } else {
        ArrayList newKeylines = new ArrayList();

        for(int i = 0; i < leftKeylines.size(); ++i) {
          Keyline leftKeyline = (Keyline) leftKeylines.get(i);
          Keyline rightKeyline = (Keyline) rightKeylines.get(i);
          float cutoff = AnimationUtils.lerp(leftKeyline.cutoff, rightKeyline.cutoff, progress);
          float center = AnimationUtils.lerp(leftKeyline.center, rightKeyline.center, progress);
          float focal = AnimationUtils.lerp(leftKeyline.focal, rightKeyline.focal, progress);
          float size = AnimationUtils.lerp(leftKeyline.size, rightKeyline.size, progress);
          // Each interpolated keyline is unlocked, with a zero mask and zero shifts, whatever its
          // sources held.
          newKeylines.add(new Keyline(cutoff, center, focal, size, false, 0.0F, 0.0F, 0.0F));
        }

        // Pivot indices are rounded; for example, pivotStart going from 2 to 4 at progress 0.3
        // gives 2 + round(0.6) = 3.
        int newPivotStart = Math.round((right.pivotStart - left.pivotStart) * progress) + left.pivotStart;
        int newPivotEnd = Math.round(progress * (right.pivotEnd - left.pivotEnd)) + left.pivotEnd;
        return new KeylineList(defaultItemSize, newKeylines, newPivotStart, newPivotEnd);
      }
    }
  }
}
