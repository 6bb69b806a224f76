// Stand-in for Fabric's id manager.
package d.a.a.a.a.b;

public class w {
}
