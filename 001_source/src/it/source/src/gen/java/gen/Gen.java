package gen; public class Gen {}
