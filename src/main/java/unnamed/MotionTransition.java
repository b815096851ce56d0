/*
 * Describes one motion transition of a scene: start and end layout or constraint ids, duration,
 * stagger, interpolation and path settings, plus key-frame lists. Three constructors build it:
 * from another transition used as a template, from a Transition XML element read through a
 * styled-attribute array, or from a start layout id with a fixed end id. The XML path can also add
 * ConstraintSets to the scene's constraintSets as a side effect. Ids use -1 to mean unset.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import com.garlevel.edgelighting.R;

import java.util.ArrayList;

public final class MotionTransition {
    public boolean autoTransition;
    public int endConstraintId;
    public int endLayoutId;
    public ArrayList keyFrames;
    public ArrayList keyFramesList;
    public final MotionScene motionScene;
    public int motionInterpolator;
    public int motionStagger;
    public int motionTargetId;
    public OnSwipe onSwipe;
    public String pathName;
    public int pathMotionMode;
    public float progressWeight;
    public boolean holdPosition;
    public int duration;
    public int startConstraintId;
    public int startLayoutId;
    public int transitionFlags;

    /**
     * Copies only the target id, path mode and name, end constraint, duration, key frames,
     * progress weight and stagger from the template. The key-frame list is shared by reference, so
     * adding to one adds to both. All other fields keep their defaults.
     */
    public MotionTransition(MotionScene motionScene, MotionTransition motionTransition) {
        this.startConstraintId = -1;
        this.autoTransition = false;
        this.startLayoutId = -1;
        this.endLayoutId = -1;
        this.pathMotionMode = 0;
        this.pathName = null;
        this.endConstraintId = -1;
        this.duration = 400;
        this.progressWeight = 0.0f;
        this.keyFrames = new ArrayList();
        this.onSwipe = null;
        this.keyFramesList = new ArrayList();
        this.motionInterpolator = 0;
        this.holdPosition = false;
        this.motionTargetId = -1;
        this.motionStagger = 0;
        this.transitionFlags = 0;
        this.motionScene = motionScene;
        // The scene default replaces the initial 400 duration; a non-null template then overrides
        // it again.
        this.duration = motionScene.defaultDuration;
        if (motionTransition != null) {
            this.motionTargetId = motionTransition.motionTargetId;
            this.pathMotionMode = motionTransition.pathMotionMode;
            this.pathName = motionTransition.pathName;
            this.endConstraintId = motionTransition.endConstraintId;
            this.duration = motionTransition.duration;
            this.keyFrames = motionTransition.keyFrames;
            this.progressWeight = motionTransition.progressWeight;
            this.motionStagger = motionTransition.motionStagger;
        }
    }

    /**
     * Only attributes present in the XML are visited, so absent ones keep the defaults set here;
     * duration and stagger start from the scene defaults.
     */
    public MotionTransition(MotionScene motionScene, Context context, XmlResourceParser xmlResourceParser) {
        this.startConstraintId = -1;
        this.autoTransition = false;
        this.startLayoutId = -1;
        this.endLayoutId = -1;
        this.pathMotionMode = 0;
        this.pathName = null;
        this.endConstraintId = -1;
        this.duration = 400;
        this.progressWeight = 0.0f;
        this.keyFrames = new ArrayList();
        this.onSwipe = null;
        this.keyFramesList = new ArrayList();
        this.motionInterpolator = 0;
        this.holdPosition = false;
        this.motionTargetId = -1;
        this.transitionFlags = 0;
        int defaultDuration = motionScene.defaultDuration;
        SparseArray sparseArray = motionScene.constraintSets;
        this.duration = defaultDuration;
        this.motionStagger = motionScene.defaultStagger;
        this.motionScene = motionScene;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), MotionStyleable.TRANSITION);
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i2);
            // Index 2 is the start reference. A layout resource is parsed into a new ConstraintSet
            // stored in the scene under the layout id. An xml resource is loaded by the scene, and
            // the id it returns replaces startLayoutId.
            if (index == 2) {
                this.startLayoutId = typedArrayObtainStyledAttributes.getResourceId(index, -1);
                if ("layout".equals(context.getResources().getResourceTypeName(this.startLayoutId))) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.load(context, this.startLayoutId);
                    sparseArray.append(this.startLayoutId, constraintSet);
                } else if ("xml".equals(context.getResources().getResourceTypeName(this.startLayoutId))) {
                    this.startLayoutId = motionScene.loadXmlResource(context, this.startLayoutId);
                }
            } else if (index == 3) {
                // The end reference works like the start one but uses the current endLayoutId as
                // its default.
                this.endLayoutId = typedArrayObtainStyledAttributes.getResourceId(index, this.endLayoutId);
                if ("layout".equals(context.getResources().getResourceTypeName(this.endLayoutId))) {
                    ConstraintSet constraintSet2 = new ConstraintSet();
                    constraintSet2.load(context, this.endLayoutId);
                    sparseArray.append(this.endLayoutId, constraintSet2);
                } else if ("xml".equals(context.getResources().getResourceTypeName(this.endLayoutId))) {
                    this.endLayoutId = motionScene.loadXmlResource(context, this.endLayoutId);
                }
            } else if (index == 6) {
                // The value type decides the meaning: type 1 is a resource reference stored as
                // endConstraintId with mode -2, type 3 is a string kept in pathName, and anything
                // else is read as an integer mode.
                int type = typedArrayObtainStyledAttributes.peekValue(index).type;
                if (type == 1) {
                    int resourceId = typedArrayObtainStyledAttributes.getResourceId(index, -1);
                    this.endConstraintId = resourceId;
                    if (resourceId != -1) {
                        this.pathMotionMode = -2;
                    }
                } else if (type == 3) {
                    String string = typedArrayObtainStyledAttributes.getString(index);
                    this.pathName = string;
                    if (string != null) {
                        // A string with a slash after its first character, such as @id/x, is
                        // resolved as a resource id with mode -2; a plain name, or one starting
                        // with a slash, gets mode -1 and stays in pathName.
                        if (string.indexOf("/") > 0) {
                            this.endConstraintId = typedArrayObtainStyledAttributes.getResourceId(index, -1);
                            this.pathMotionMode = -2;
                        } else {
                            this.pathMotionMode = -1;
                        }
                    }
                } else {
                    this.pathMotionMode = typedArrayObtainStyledAttributes.getInteger(index, this.pathMotionMode);
                }
            } else if (index == 4) {
                int i3 = typedArrayObtainStyledAttributes.getInt(index, this.duration);
                this.duration = i3;
                // Durations below 8 are raised to 8, so 5, 0 and negative values all become 8.
                if (i3 < 8) {
                    this.duration = 8;
                }
            } else if (index == 8) {
                this.progressWeight = typedArrayObtainStyledAttributes.getFloat(index, this.progressWeight);
            } else if (index == 1) {
                this.motionInterpolator = typedArrayObtainStyledAttributes.getInteger(index, this.motionInterpolator);
            } else if (index == 0) {
                this.startConstraintId = typedArrayObtainStyledAttributes.getResourceId(index, this.startConstraintId);
            } else if (index == 9) {
                this.holdPosition = typedArrayObtainStyledAttributes.getBoolean(index, this.holdPosition);
            } else if (index == 7) {
                this.motionTargetId = typedArrayObtainStyledAttributes.getInteger(index, -1);
            } else if (index == 5) {
                this.motionStagger = typedArrayObtainStyledAttributes.getInteger(index, 0);
            } else if (index == 10) {
                this.transitionFlags = typedArrayObtainStyledAttributes.getInteger(index, 0);
            }
        }
        // Without an end reference, the transition is marked automatic.
        if (this.endLayoutId == -1) {
            this.autoTransition = true;
        }
        // The attribute array is recycled only after every index has been read, because a recycled
        // TypedArray must not be read again.
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * Builds a transition from layoutId to the fixed R.id.view_transition end, with the scene's
     * default duration and stagger; autoTransition stays false because endLayoutId is set.
     */
    public MotionTransition(MotionScene motionScene, int layoutId) {
        this.startConstraintId = -1;
        this.autoTransition = false;
        this.startLayoutId = -1;
        this.endLayoutId = -1;
        this.pathMotionMode = 0;
        this.pathName = null;
        this.endConstraintId = -1;
        this.duration = 400;
        this.progressWeight = 0.0f;
        this.keyFrames = new ArrayList();
        this.onSwipe = null;
        this.keyFramesList = new ArrayList();
        this.motionInterpolator = 0;
        this.holdPosition = false;
        this.motionTargetId = -1;
        this.motionStagger = 0;
        this.transitionFlags = 0;
        this.startConstraintId = -1;
        this.motionScene = motionScene;
        this.endLayoutId = R.id.view_transition;
        this.startLayoutId = layoutId;
        this.duration = motionScene.defaultDuration;
        this.motionStagger = motionScene.defaultStagger;
    }
}
