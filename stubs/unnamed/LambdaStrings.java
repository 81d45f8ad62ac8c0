package unnamed;

/** Stand-in for kotlin.jvm.internal.Reflection.renderLambdaToString: the lambda's function type as text. */
public final class LambdaStrings {
    public static String render(Object lambda) {
        String result = lambda.getClass().getGenericInterfaces()[0].toString();
        return result.startsWith("kotlin.jvm.functions.") ? result.substring("kotlin.jvm.functions.".length()) : result;
    }
}
