// Stand-in for Fabric's depends-on annotation: the kit types a kit needs started first.
package d.a.a.a.a.c;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface i {
    Class<?>[] value();
}
