/*
 * Declares an empty Serializable class with no fields or methods of its own.
 */
package com.talnorix.oficinavirtual.data.model.pay;

import java.io.Serializable;

public class FinalizePaymentTransaction implements Serializable {
}
