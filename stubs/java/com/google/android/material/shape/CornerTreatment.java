// Stand-in for Material CornerTreatment: how a shape's corner is drawn.
package com.google.android.material.shape;

public abstract class CornerTreatment {
}
