/*
 * Runs the result stored in a DomResultHolder against the expected return type, passing an
 * EvaluatorInvoker built from this evaluator and the proxy factory. Failures are changed on the
 * way out. A WrappedRuntimeException is replaced by its runtime cause, and any other
 * RuntimeException is wrapped in a new one whose message includes the remote expression.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.proxy.ProxyFactory;

/**
 * <p>
 * Evaluates the result of a holder, unwrapping wrapped exceptions and wrapping other
 * runtime errors.
 * </p>
 */
public class ResultEvaluator {
    public static int counter;

    public Object evaluate(String remoteExpr, Class returnType, DomResultHolder result, ProxyFactory proxyFactory) {
        try {
            return result.getResult().invoke(returnType, new EvaluatorInvoker(this, proxyFactory));
        } catch (WrappedRuntimeException wre) {
            throw wre.getRuntimeCause();
        } catch (RuntimeException re) {
            throw wrapError(remoteExpr, re);
        }
    }


    private RuntimeException wrapError(String remoteExpr, RuntimeException re) {
        // The caught exception stays attached as the cause, so its stack trace is kept alongside
        // the expression text.
        return new RuntimeException(decode("") + remoteExpr + "", re);
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 16;
                    break;
                default:
                    key = 6;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
