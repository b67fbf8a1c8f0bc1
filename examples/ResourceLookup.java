// Finds a resource id in R by its type and name: java -cp target/classes examples/ResourceLookup.java TYPE NAME
public class ResourceLookup {
    public static void main(String[] args) {
        String type = args[0], name = args[1];
        try {
            // Nested classes load by binary name with '$'; getInt(null) reads a static field.
            int id = Class.forName("com.jalnolia.mobile.tvport.R$" + type).getField(name).getInt(null);
            System.out.printf("%s/%s = 0x%08x%n", type, name, id);
        } catch (ReflectiveOperationException e) {
            System.err.println("R has no resource " + type + "/" + name);
            System.exit(1);
        }
    }
}
