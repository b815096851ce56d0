/*
 * Moves a point along a quarter ellipse around originX/originY. updateAngle turns a time into an
 * eased angle and caches its sine and cosine, which getX, getY and both getNormal methods then
 * read. updateAngle must therefore run before those getters for a given time. interpolateX and
 * interpolateY are a separate straight-line path between the start and end points.
 */
package unnamed;

public final class EdgeArcCurve {
    public double startTime, endTime;
    public double startX, startY, endX, endY;
    public double inverseDuration;
    public double offsetY, originX, originY;
    public double radius, scaleX, scaleY, sinAngle, cosAngle;
    public boolean inverted, reversed;
    public static final double[] angleTable = new double[91];
    public double[] easingTable;

    public final double getNormalX() {
        double dx = this.scaleX * this.cosAngle;
        double dy = -this.scaleY * this.sinAngle;
        // The vector (scaleX·cos, -scaleY·sin) is rescaled to length radius, and reversed flips
        // its direction.
        double inverseDistance = this.radius / Math.hypot(dx, dy);
        double nx = dx * inverseDistance;
        
        return this.reversed ? -nx : nx;
    }

    public final double getNormalY() {
        double dx = this.scaleX * this.cosAngle;
        double dy = -this.scaleY * this.sinAngle;
        double inverseDistance = this.radius / Math.hypot(dx, dy);
        double ny = dy * inverseDistance;
        
        return this.reversed ? -ny : ny;
    }

    public final double interpolateX(double time) {
        // No clamping: times outside the start-to-end span extrapolate past the end points.
        double t = (time - this.startTime) * this.inverseDuration;
        return this.startX + (this.endX - this.startX) * t;
    }

    public final double interpolateY(double time) {
        double t = (time - this.startTime) * this.inverseDuration;
        return this.startY + (this.endY - this.startY) * t;
    }

    public final double getX() {
        return this.originX + this.scaleX * this.sinAngle;
    }

    public final double getY() {
        return this.originY + this.scaleY * this.cosAngle;
    }

    public final void updateAngle(double time) {
        // When reversed, time is measured back from endTime, so progress runs from 1 down to 0.
        double t = this.reversed ? this.endTime - time : time - this.startTime;
        double progress = t * this.inverseDuration;
        double angle = 0.0;
        if (!(progress <= 0.0)) {
            angle = 1.0;
            if (!(progress >= 1.0)) {
                // Linear interpolation between neighbouring table entries.
                double position = progress * (this.easingTable.length - 1);
                // Since progress is below 1 here, index is at most length-2, so index+1 stays in
                // range. For example, with 5 entries and progress 0.3, position is 1.2 and the
                // result is table[1] + 0.2·(table[2] − table[1]).
                int index = (int) position;
                double low = this.easingTable[index];
                angle = (this.easingTable[index + 1] - low) * (position - index) + low;
            }
        }
        // The eased value 0..1 maps to 0..π/2 radians, so progress 0 puts the point at (originX,
        // originY+scaleY).
        double theta = angle * (Math.PI / 2.0);

        this.sinAngle = Math.sin(theta);
        this.cosAngle = Math.cos(theta);
    }
}
