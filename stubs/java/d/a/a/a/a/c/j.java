// Stand-in for Fabric's task priorities.
package d.a.a.a.a.c;

public enum j {
    LOW, NORMAL, HIGH, IMMEDIATE
}
