package unnamed;

public interface Transformer {
    Value2 transform(Value2 raw);
}
