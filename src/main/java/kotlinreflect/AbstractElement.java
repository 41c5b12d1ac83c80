/*
 * Empty abstract base that subclasses extend to implement Element.
 */
package kotlinreflect;

import javamodel.Element;

public abstract class AbstractElement implements Element {
}
