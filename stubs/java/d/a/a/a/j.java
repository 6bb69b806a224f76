// Stand-in for Fabric's kit initialisation callback.
package d.a.a.a;

public class j<Result> {
}
