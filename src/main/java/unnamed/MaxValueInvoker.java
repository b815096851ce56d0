/*
 * Finds the item in owner.items with the largest score and returns that score as a Float, or 0
 * when the list is empty. kind selects the score: 0 uses metric.getValue(), any other value uses
 * metric.delegate.getWeight(). owner.items must be an ArrayList of ScoredItem, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueInvoker implements Callable2{

    public final byte kind;
    public final ItemHolder owner;

    public MaxValueInvoker(ItemHolder owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override //unnamed.Callable2
    public final Object invoke(){

        Object obj=null;
        ArrayList list;
        switch (this.kind){
            case 0:
                list = (ArrayList)this.owner.items;
                // On an empty list obj stays null, so the code below falls back to 0.
                if (!list.isEmpty()){
                    obj = list.get(0);
                    float curMax = ((ScoredItem)obj).metric.getValue();
                    int lastIdx = list.size()-1;

                    if(lastIdx>=1) {

                        int i = 1;
                        do{
                            Object o = list.get(i);
                            float nextVal = ((ScoredItem)o).metric.getValue();

                            // Only a strictly larger value replaces the current best, so ties keep
                            // the earliest item: scores 2, 5, 5, 3 pick index 1 and return 5.
                            // Float.compare orders NaN above every number, so a NaN score wins.
                            if(Float.compare(curMax,nextVal)<0){
                                curMax = nextVal;
                                obj = o;
                            }
                            // Runs from index 1 to lastIdx inclusive; a one-item list skips the
                            // loop and returns that item's score.
                            if(i==lastIdx){break;}else{i++;}
                        } while(true);
                    }
                }

                ScoredItem scoredItem =(ScoredItem) obj;
                float value = (float)0;
                if (scoredItem != null){
                    // The score is read again from the winning item rather than taken from curMax.
                    value = scoredItem.metric.getValue();
                }
                return Float.valueOf(value);

            default:
                list = (ArrayList)this.owner.items;
                if (!list.isEmpty()){
                    obj = list.get(0);
                    // Same scan as kind 0, comparing delegate weights instead of metric values.
                    float curMax = ((ScoredItem)obj).metric.delegate.getWeight();
                    int lastIdx = list.size()-1;
                    if(lastIdx>=1) {
                        int i = 1;
                        do{
                            Object o = list.get(i);

                            float nextVal = ((ScoredItem)o).metric.delegate.getWeight();

                            if(Float.compare(curMax,nextVal)<0){
                                curMax = nextVal;
                                obj = o;
                            }
                            if(i==lastIdx){break;}else{i++;}
                        } while(true);
                    }
                }

                ScoredItem scoredItem2 =(ScoredItem) obj;
                float value2 = (float)0;
                if (scoredItem2 != null){
                    value2 = scoredItem2.metric.delegate.getWeight();
                }
                return Float.valueOf(value2);
        }
    }
}
