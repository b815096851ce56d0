/*
 * One row of a linear constraint system: a defining variable, a constant and coefficients stored
 * in a RowTable. The create methods fill a row from an inequality, and setVariable solves the row
 * for a chosen variable by scaling. The update methods substitute constrained variables or other
 * rows into it, marking the row resolved and flagging the LinearSystem as changed once no terms
 * remain. getPivotCandidate picks the most negative coefficient among the allowed variables.
 */
package unnamed;

import java.util.ArrayList;

public class SolverRow {
   public SolverVariable variable = null;
   public float constant = 0.0F;
   public final ArrayList constraints = new ArrayList<>();
   public final RowTable table;
   public boolean isResolved = false;

   public SolverRow(Cache cache) {
      this.table = new RowTable(this, cache);
   }

   public boolean isEmpty() {
      // A row counts as empty only when no variable is assigned, the constant is zero and the
      // table holds no entries.
      return this.variable == null && this.constant == 0.0F && this.table.size() == 0;
   }

   /**
    * Scans entries with negative coefficients, skipping variables flagged in avoid (indexed by id)
    * or equal to exclude, and keeps the smallest. For example, coefficients -2 and -5 on eligible
    * variables pick the -5 one; a row with no eligible negative entry returns null.
    */
   public final SolverVariable getPivotCandidate(boolean[] avoid, SolverVariable exclude) {
      RowTable table = this.table;
      int size = table.size();
      SolverVariable candidate = null;
      float minValue = 0.0F;
      for (int i = 0; i < size; i++) {
         float value = table.getValueAt(i);
         if (value < 0.0F) {
            SolverVariable variableAt = table.getVariableAt(i);
            if ((avoid == null || !avoid[variableAt.id]) && variableAt != exclude) {
               int type = variableAt.type;
               // only variables of type 3 or 4 can become the pivot
               if ((type == 3 || type == 4) && value < minValue) {
                  minValue = value;
                  candidate = variableAt;
               }
            }
         }
      }
      return candidate;
   }

   public final void addError(LinearSystem linearSystem, int n) {
      SolverVariable variable1 = linearSystem.getVariable(n);
      this.table.add(variable1, 1.0F);
      this.table.add(linearSystem.getVariable(n), -1.0F);
   }

   /**
    * A nonzero n becomes the constant as its absolute value, and n of 0 leaves the constant
    * untouched. A negative n flips every coefficient, so n = -3 gives constant 3 with variable at
    * +1 and the other two at -1.
    */
   public final void createRowGreaterThan(SolverVariable variable, SolverVariable variable2, SolverVariable variable3, int n) {
      boolean inverse = false;
      if (n != 0) {
         if (n < 0) {
            n *= -1;
            inverse = true;
         }
         this.constant = n;
      }

      RowTable table = this.table;
      if (!inverse) {
         table.add(variable, -1.0F);
         table.add(variable2, 1.0F);
         table.add(variable3, 1.0F);
         return;
      }
      table.add(variable, 1.0F);
      table.add(variable2, -1.0F);
      table.add(variable3, -1.0F);
   }

   /**
    * Uses the same sign handling as createRowGreaterThan, but variable3 takes the same sign as
    * variable; for example, n = 4 gives constant 4 with coefficients -1, +1 and -1.
    */
   public final void createRowLowerThan(SolverVariable variable, SolverVariable variable2, SolverVariable variable3, int n) {
      boolean inverse = false;
      if (n != 0) {
         if (n < 0) {
            n *= -1;
            inverse = true;
         }
         this.constant = n;
      }

      RowTable table = this.table;
      if (!inverse) {
         table.add(variable, -1.0F);
         table.add(variable2, 1.0F);
         table.add(variable3, -1.0F);
         return;
      }
      table.add(variable, 1.0F);
      table.add(variable2, -1.0F);
      table.add(variable3, 1.0F);
   }

   public SolverVariable pickPivot(boolean[] avoid) {
      return this.getPivotCandidate(avoid, null);
   }

   public final void setVariable(SolverVariable v) {
      SolverVariable current = this.variable;
      RowTable table = this.table;
      // A previously assigned variable is put back into the table with coefficient -1, and its
      // definitionId is cleared before the new variable takes its place.
      if (current != null) {
         table.add(current, -1.0F);
         this.variable.definitionId = -1;
         this.variable = null;
      }

      // The removed coefficient is negated and used to divide the constant and every remaining
      // value, so the row reads v = constant + terms. For example, a coefficient of -2 gives
      // factor 2 and halves them all; a factor of exactly 1 skips the division.
      float factor = table.remove(v, true) * -1.0F;
      this.variable = v;
      if (factor == 1.0F) {
         return;
      }
      this.constant /= factor;
      int index = table.head;
      // Walks the table's linked entries from head through next, stopping at the -1 end marker or
      // after count steps.
      for (int i = 0; index != -1 && i < table.count; index = table.next[index], i++) {
         table.values[index] /= factor;
      }
   }

   public final void updateFromVariable(LinearSystem linearSystem, SolverVariable solverVariable, boolean updateReferencesWithVariable) {
      // Only constrained variables are substituted: constantValue times this row's coefficient
      // moves into the constant, and the term is dropped. For example, coefficient 3 and value 2
      // add 6. With the update flag set, the variable also records this row.
      if (solverVariable.isConstrained) {
         float value = this.table.getValueFor(solverVariable);
         this.constant += solverVariable.constantValue * value;
         this.table.remove(solverVariable, updateReferencesWithVariable);
         if (updateReferencesWithVariable) {
            solverVariable.addToRow(this);
         }

         // A row left with no terms is marked resolved, and the system is flagged as changed so it
         // notices the update.
         if (this.table.size() == 0) {
            this.isResolved = true;
            linearSystem.changed = true;
         }
      }
   }

   /**
    * Replaces row.variable in this row with row's definition: each of row's terms and its constant
    * are added, scaled by this row's coefficient for that variable. For example, coefficient 2
    * with row x = 1 + 3y adds 6y and adds 2 to the constant.
    */
   public void updateFromRow(LinearSystem linearSystem, SolverRow row, boolean updateReferencesWithVariable) {
      float value = this.table.getValueFor(row.variable);
      this.table.remove(row.variable, updateReferencesWithVariable);
      RowTable rowTable = row.table;
      int size = rowTable.size();

      for (int i = 0; i < size; i++) {
         SolverVariable rowVariable = rowTable.getVariableAt(i);
         this.table.addValue(rowVariable, rowTable.getValueFor(rowVariable) * value, updateReferencesWithVariable);
      }

      this.constant += row.constant * value;
      if (updateReferencesWithVariable) {
         row.variable.addToRow(this);
      }

      // Unlike updateFromVariable, this method marks the row resolved only when it also has a
      // defining variable.
      if (this.variable != null && this.table.size() == 0) {
         this.isResolved = true;
         linearSystem.changed = true;
      }
   }

   /**
    * Renders the row as variable = constant ± terms, using 0 when no variable is set and variable
    * ids as names. A coefficient of 1 is omitted, and 0.0 is printed when nothing else was
    * written. For example, constant 2 and coefficient -1 on id 5 give v = 2.0 - 5.
    */
   @Override
   public String toString() {
      SolverVariable variable = this.variable;
      String s = (variable == null ? "0" : String.valueOf(variable)).concat(" = ");
      boolean hasTerms = false;
      if (this.constant != 0.0F) {
         s = s + this.constant;
         hasTerms = true;
      }

      RowTable table = this.table;
      int size = table.size();
      for (int i = 0; i < size; i++) {
         SolverVariable entry = table.getVariableAt(i);
         if (entry != null) {
            float value = table.getValueAt(i);
            if (value != 0.0F) {
               String name = String.valueOf(entry.id);
               // A negative first term is prefixed with a minus and no leading space; a positive
               // first term gets no sign.
               if (!hasTerms) {
                  if (value < 0.0F) {
                     s = s.concat("- ");
                     value *= -1.0F;
                  }
               } else if (value > 0.0F) {
                  s = s.concat(" + ");
               } else {
                  s = s.concat(" - ");
                  value *= -1.0F;
               }

               if (value == 1.0F) {
                  s = s.concat(name);
               } else {
                  s = s + value + " " + name;
               }
               hasTerms = true;
            }
         }
      }

      if (!hasTerms) {
         return s.concat("0.0");
      }
      return s;
   }
}
