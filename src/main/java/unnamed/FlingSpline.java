/*
 * Works out rounding geometry on packed x/y longs through VectorMath. The constructor measures the
 * angle between the unit directions from startVelocity to startPosition and to endPosition, then
 * turns that angle and the rounding radius into splineDistance. getPositionAt and getFlingLimit
 * read only fields set in the constructor. The static computeCurve builds the four control points
 * of a cubic curve on its own. currentOffset is the only mutable field and starts at the packed
 * origin.
 */
package unnamed;

public final class FlingSpline {
   public final float decelerationRate;
   public final float dampingFactor;
   public final long endOffset;
   public final long endPosition;
   public final long startOffset;
   public final long startPosition;
   public final long startVelocity;
   public final float splineDistance;
   public long currentOffset;

   public FlingSpline(long startPosition, long startVelocity, long endPosition, RoundingSpec rounding) {
      this.startPosition = startPosition;
      this.startVelocity = startVelocity;
      this.endPosition = endPosition;
      this.startOffset = VectorMath.normalize(VectorMath.minus(startPosition, startVelocity));
      this.endOffset = VectorMath.normalize(VectorMath.minus(endPosition, startVelocity));
      float damping;
      // A null RoundingSpec counts as radius 0, which makes splineDistance 0 whatever the angle.
      if (rounding != null) {
         damping = rounding.radius;
      } else {
         damping = 0.0F;
      }

      this.dampingFactor = damping;
      this.decelerationRate = 0.0F;
      float dot = VectorMath.dot(this.startOffset, this.endOffset);
      float threshold = MathUtils.THRESHOLD;
      // Both vectors are unit length, so dot is the cosine of the angle between them and this is
      // its sine. If dot drifts slightly past ±1, the root is NaN, the test below fails and the
      // distance becomes 0.
      float sin = (float)Math.sqrt((double)(1.0F - dot * dot));
      if ((double)sin > 0.001) {
         // The expression radius·(1+cos)/sin equals radius·cot(θ/2). Perpendicular directions give
         // dot 0, sin 1 and a distance equal to the radius. Directions 60° apart give dot 0.5, sin
         // ≈0.866 and ≈1.732·radius. Nearly parallel directions fall to the 0 branch.
         this.splineDistance = (dot + 1.0F) * this.dampingFactor / sin;
      } else {
         this.splineDistance = 0.0F;
      }

      this.currentOffset = OffsetValue.pack(0.0F, 0.0F);
   }

   /**
    * Returns a curve through four points: start, a control point, the target (moved to an
    * intersection point when one is well defined) and end.
    */
   public static CubicCurve computeCurve(float minimumFraction, float velocityScale, long currentPosition, long currentVelocity, long targetPosition, long offset, long delta, float distance) {
      long direction = VectorMath.normalize(VectorMath.minus(currentVelocity, currentPosition));
      // start lies minimumFraction·(1+velocityScale) units from currentPosition along the unit
      // direction. For example, 10 and 0.5 place it 15 units away.
      long start = VectorMath.plus(currentPosition, VectorMath.times(1.0F + velocityScale, VectorMath.times(minimumFraction, direction)));
      long midpoint = VectorMath.div(2.0F, VectorMath.plus(targetPosition, offset));
      // velocityScale blends each axis from targetPosition (at 0) toward the midpoint (at 1).
      long blended = OffsetValue.pack(MathUtils.lerp(VectorMath.x(targetPosition), VectorMath.x(midpoint), velocityScale), MathUtils.lerp(VectorMath.y(targetPosition), VectorMath.y(midpoint), velocityScale));
      // end sits exactly distance units from delta, in the direction of blended.
      long end = VectorMath.plus(delta, VectorMath.times(distance, MathUtils.directionOf(VectorMath.x(blended) - VectorMath.x(delta), VectorMath.y(blended) - VectorMath.y(delta))));
      long endDelta = VectorMath.minus(end, delta);
      long perpendicular = OffsetValue.pack(-VectorMath.y(endDelta), VectorMath.x(endDelta));
      // Rotating endDelta by 90° twice gives its negation. Both dot products below therefore use
      // -endDelta as the line's normal, and the sign cancels in numerator/denominator.
      long reversed = OffsetValue.pack(-VectorMath.y(perpendicular), VectorMath.x(perpendicular));
      float denominator = VectorMath.dot(direction, reversed);
      // Intersection of the start direction with the line through the end point, if it is well defined
      OffsetValue intersection;
      // A near-zero denominator means the direction is almost parallel to the line. The second
      // test rejects a step larger than 10000 times in magnitude. Either case leaves
      // targetPosition as passed in.
      if (!(Math.abs(denominator) < 0.0001F)) {
         float numerator = VectorMath.dot(VectorMath.minus(end, currentVelocity), reversed);
         if (!(Math.abs(denominator) < Math.abs(numerator) * 0.0001F)) {
            long intersectionPoint = VectorMath.plus(currentVelocity, VectorMath.times(numerator / denominator, direction));
            intersection = new OffsetValue(intersectionPoint);
         } else {
            intersection = null;
         }
      } else {
         intersection = null;
      }

      if (intersection != null) {
         targetPosition = intersection.value;
      }

      // The control point lies one third of the way from targetPosition toward start.
      long controlPoint = VectorMath.div(3.0F, VectorMath.plus(start, VectorMath.times(2.0F, targetPosition)));
      // Eight floats, read as four x,y pairs in curve order: start, control point, target, end.
      float[] points = {VectorMath.x(start), VectorMath.y(start), VectorMath.x(controlPoint), VectorMath.y(controlPoint), VectorMath.x(targetPosition), VectorMath.y(targetPosition), VectorMath.x(end), VectorMath.y(end)};
      return new CubicCurve(points);
   }

   /**
    * Piecewise in fraction: 0 up to splineDistance, then a straight ramp that reaches
    * decelerationRate at getFlingLimit, then decelerationRate beyond it.
    */
   public final float getPositionAt(float fraction) {
      if (fraction > this.getFlingLimit()) {
         return this.decelerationRate;
      } else if (fraction > this.splineDistance) {
         float distance = this.splineDistance;
         return (fraction - distance) * this.decelerationRate / (this.getFlingLimit() - distance);
      } else {
         return 0.0F;
      }
   }

   public final float getFlingLimit() {
      return (1.0F + this.decelerationRate) * this.splineDistance;
   }
}
