/*
 * Mutable holder of three strings, a name, a value and a tooltip, all set by the constructor and
 * replaceable through setters; the fields are package-private, so classes in the same package can
 * also read them directly.
 */
package modbus.utilities;

public class jTreeObjParameter {
  
   String name;
   String value;
   String tooltip;
   
   // constructor
   public jTreeObjParameter (String name, String value, String tool)
   {
      this.name = name;
      this.value = value;
      this.tooltip = tool;
   }
   
   // Set methods ------------------------
   public void setValue(String value)
   {
      this.value = value;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public void setToolTip(String tooltip)
   {
      this.tooltip = tooltip;
   }
   
   // Get Methods ------------------------
   public String getValue()
   {
      return value;
   }

   public String getName()
   {
      return name;
   }

   public String getToolTip()
   {
      return tooltip;
   }
   
}
