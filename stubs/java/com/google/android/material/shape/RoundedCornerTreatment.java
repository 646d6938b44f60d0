// Stand-in for Material RoundedCornerTreatment.
package com.google.android.material.shape;

public class RoundedCornerTreatment extends CornerTreatment {
}
