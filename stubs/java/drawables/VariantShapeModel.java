// Stand-in for Material CutCornerTreatment.
package drawables;

public class VariantShapeModel extends shapes.ShapeModel {
}
