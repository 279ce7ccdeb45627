package app.reflect;

import O4.a_2;
import O4.e_2;

import kotlin.reflect.KClassifier;

/**
 * Class view that is also a KClassifier, the type ReflectType.getClassifier returns.
 */
public interface ReflectClass extends e_2, a_2, KClassifier {
}
