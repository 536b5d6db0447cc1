/**
 * Declares an empty public class in the default package, with no fields or methods.
 */
public class Top {}
