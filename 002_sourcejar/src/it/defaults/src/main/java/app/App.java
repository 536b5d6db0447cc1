package app; public class App {}
