/*
 * Stand-in for the code protector's marker annotation (np.dcc.Dex2C) on methods that it compiled to native code.
 * It carries no behaviour.
 */
package np.dcc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Dex2C {
}
