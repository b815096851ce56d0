/*
 * Evaluates a cubic Bezier easing curve whose endpoints are fixed at (0,0) and (1,1), parsed from
 * text. interpolate and derivative invert x by bisection on the curve parameter, then use the y
 * values at the two samples bracketing the input.
 */
package unnamed;

public final class CubicBezierEasing extends Easing {
    public final double x1;
    public final double x2;
    public final double y1;
    public final double y2;

    /**
     * Expects the form name(x1, y1, x2, y2), where 40, 44 and 41 are the character codes of '(',
     * ',' and ')'. For example, "cubic(0.4, 0, 0.2, 1)" yields x1 0.4, y1 0, x2 0.2 and y2 1.
     */
    public CubicBezierEasing(String expr) {
        this.definition = expr;
        int open = expr.indexOf(40);
        int comma1 = expr.indexOf(44, open);
        this.x1 = Double.parseDouble(expr.substring(open + 1, comma1).trim());
        int comma1Next = comma1 + 1;
        int comma2 = expr.indexOf(44, comma1Next);
        this.y1 = Double.parseDouble(expr.substring(comma1Next, comma2).trim());
        int comma2Next = comma2 + 1;
        int comma3 = expr.indexOf(44, comma2Next);
        this.x2 = Double.parseDouble(expr.substring(comma2Next, comma3).trim());
        int comma3Next = comma3 + 1;
        this.y2 = Double.parseDouble(expr.substring(comma3Next, expr.indexOf(41, comma3Next)).trim());
    }

    /**
     * Computes 3(1-t)^2 t x1 + 3(1-t) t^2 x2 + t^3. At t 0.5 with x1 0.4 and x2 0.2 this gives
     * 0.15 + 0.075 + 0.125 = 0.35.
     */
    public final double bezierX(double t) {
        double nt = 1.0 - t;
        double threeNt = 3.0 * nt;
        double firstTerm = this.x1 * (nt * threeNt * t);
        return this.x2 * (threeNt * t * t) + firstTerm + t * t * t;
    }

    public final double bezierY(double t) {
        double nt = 1.0 - t;
        double threeNt = 3.0 * nt;
        double firstTerm = this.y1 * (nt * threeNt * t);
        return this.y2 * (threeNt * t * t) + firstTerm + t * t * t;
    }

    @Override
    public final double interpolate(double progress) {
        if (progress <= 0.0d) {
            return 0.0d;
        }
        if (progress >= 1.0d) {
            return 1.0d;
        }
        double t = 0.5d;
        double delta = 0.5d;
        // Delta halves six times, from 0.5 to 0.0078125, before the loop stops, and the result is
        // then a straight-line blend between the two bracketing samples.
        while (delta > 0.01d) {
            double sample = bezierX(t);
            delta *= 0.5d;
            if (sample < progress) {
                t += delta;
            } else {
                t -= delta;
            }
        }
        double t0 = t - delta;
        double x0 = bezierX(t0);
        double t1 = t + delta;
        double x1 = bezierX(t1);
        double y0 = bezierY(t0);
        double y1 = bezierY(t1);
        return ((progress - x0) * (y1 - y0) / (x1 - x0)) + y0;
    }

    @Override
    public final double derivative(double input) {
        double t = 0.5d;
        double delta = 0.5d;
        // The finer 1e-4 threshold takes thirteen halvings and leaves delta near 0.000061; the
        // slope dy/dx is then taken across that bracket.
        while (delta > 1.0E-4d) {
            double sample = bezierX(t);
            delta *= 0.5d;
            if (sample < input) {
                t += delta;
            } else {
                t -= delta;
            }
        }
        double t0 = t - delta;
        double x0 = bezierX(t0);
        double t1 = t + delta;
        double x1 = bezierX(t1);
        double y0 = bezierY(t0);
        double y1 = bezierY(t1);
        return (y1 - y0) / (x1 - x0);
    }
}
