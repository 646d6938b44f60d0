// Stand-in for Material CornerTreatment: how a shape's corner is drawn.
package shapes;

public abstract class ShapeModel {
}
