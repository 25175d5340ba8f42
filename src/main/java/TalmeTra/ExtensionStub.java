/*
 * Subclass of ExtensionBase that adds no fields, methods or overrides.
 */
package TalmeTra;

class ExtensionStub extends ExtensionBase {}
