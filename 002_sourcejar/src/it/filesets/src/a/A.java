/**
 * Declares an empty package-private class in the default package, with no members at all.
 */
class A {}
