package app; public class App { gen.Gen gen = new gen.Gen(); }
