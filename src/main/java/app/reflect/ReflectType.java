/*
 * Type descriptor exposing its type arguments, its classifier and whether it is marked nullable.
 */
package app.reflect;

import kotlin.reflect.KAnnotatedElement;

import java.util.List;

import kotlin.reflect.KClassifier;

public interface ReflectType extends KAnnotatedElement {
    List getArguments();

    KClassifier getClassifier();

    boolean isMarkedNullable();
}
