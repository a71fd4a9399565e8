/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.talnorix.oficinavirtual.data.model.management;

public class ManagementDTO {
}
