/**
 * Declares another empty package-private class in the default package, with no fields or methods.
 */
class Skip {}
