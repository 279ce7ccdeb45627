/*
 * Class descriptor that combines declaration-container, annotation and classifier roles and adds
 * no members of its own.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KDeclarationContainer;

import kotlin.reflect.KClassifier;

public interface ReflectClass extends KDeclarationContainer, KAnnotatedElement, KClassifier {
}
