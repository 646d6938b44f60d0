// Stand-in for Material RoundedCornerTreatment.
package drawables;

public class StandardShapeModel extends shapes.ShapeModel {
}
