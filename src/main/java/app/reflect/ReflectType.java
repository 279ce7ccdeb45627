package app.reflect;

import O4.a_2;

import java.util.List;

import kotlin.reflect.KClassifier;

/**
 * Type view giving the classifier, the type arguments, and whether the type is marked nullable.
 */
public interface ReflectType extends a_2 {
    List getArguments();

    KClassifier getClassifier();

    boolean isMarkedNullable();
}
